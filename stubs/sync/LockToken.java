// Stand-in for a plain lock object type.
package sync;

public class LockToken {
}
