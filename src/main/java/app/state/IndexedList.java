package app.state;

/**
 * List source of MultiIterator kind 1: read by size() and get(int), written by remove(int).
 */
public interface IndexedList extends java.util.List {
}
