// Stand-in for kotlin.collections.AbstractList (read-only list base); everything is inherited.
package collections;

public abstract class AbstractReadOnlyList extends kotlin.collections.AbstractList {
}
