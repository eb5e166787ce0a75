// Stand-in for a comparator type; any java.util.Comparator-style object or lambda serves.
package core;

public interface Comparison extends java.util.Comparator {
}
