package app.state;

import java.util.ListIterator;

/**
 * index holds the current element: next() moves to index + 1 before reading, so an iterator built
 * at n first returns element n + 1.
 */
public final class ObservableListIterator implements ListIterator {
    public final ObservableList list;
    public int index;

    /**
     * All writes go straight to the delegate, so the list's listener is not told about them. The
     * element goes after the current one and becomes current, so next() is unchanged.
     */
    public void add(Object obj) {
        this.list.delegate.add(++this.index, obj);
    }

    public boolean hasNext() {
        // Size 3 with index 2 gives false.
        return this.index + 1 != this.list.delegate.size();
    }

    public boolean hasPrevious() {
        return this.index - 1 >= 0;
    }

    public Object next() {
        int i = this.index + 1;
        this.index = i;
        return this.list.delegate.get(i);
    }

    public int nextIndex() {
        return this.index + 1;
    }

    public Object previous() {
        int i = this.index - 1;
        this.index = i;
        return this.list.delegate.get(i);
    }

    public int previousIndex() {
        return this.index - 1;
    }

    // Steps back, so next() reads the element that shifted into the removed slot.
    public void remove() {
        this.list.delegate.remove(this.index--);
    }

    public void set(Object obj) {
        this.list.delegate.set(this.index, obj);
    }

    public ObservableListIterator(ObservableList observableList, int index) {
        this.list = observableList;
        this.index = index;
    }
}
