/*
 * Walks an ObservableList by index directly over its delegate, so removals made through it reach
 * the delegate but not the list's listener. index is the next position; remove steps it back
 * first, so the element shifted into the freed slot is read next.
 */
package app.state;

import java.util.Iterator;
import java.util.List;

public final class ObservableIterator implements Iterator {
    public final ObservableList list;
    public int index;

    public boolean hasNext() {
        return this.index != this.list.delegate.size();
    }

    public Object next() {
        List list = this.list.delegate;
        int i = this.index;
        this.index = i + 1;
        return list.get(i);
    }

    public void remove() {
        int i = this.index - 1;
        this.index = i;
        this.list.delegate.remove(i);
    }

    public ObservableIterator(ObservableList observableList) {
        this.list = observableList;
        this.index = 0;
    }
}
