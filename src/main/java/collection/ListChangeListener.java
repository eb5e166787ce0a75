package collection;

/**
 * Kept by ViewClassRegistry with a starting capacity; no member of it is called.
 */
public final class ListChangeListener {
    public final int capacity;

    public ListChangeListener(int capacity) {
        this.capacity = capacity;
    }
}
