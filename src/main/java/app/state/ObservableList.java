/*
 * Acts as a list whose elements all live in the delegate ArrayList, and reports each element added
 * or removed to a ListChangeListener. Single add, remove and set, along with clear and retainAll,
 * notify directly. The bulk methods addAll, removeAll and removeRange go through them, so each
 * element is reported. removeIf, replaceAll and sort work on the delegate and the listener hears
 * nothing, as with writes made through its iterators. The java.util function and stream overloads
 * convert their argument with the j$ wrappers and call the j$ versions.
 */
package app.state;

import j$.util.Collection$_CC;
import j$.util.Collection$_EL;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.List$_EL;
import j$.util.Spliterator$Wrapper;
import j$.util.function.Consumer$VivifiedWrapper;
import j$.util.function.IntFunction$VivifiedWrapper;
import j$.util.function.Predicate$VivifiedWrapper;
import j$.util.function.UnaryOperator$VivifiedWrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.SequencedCollection;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public class ObservableList extends ArrayList implements List {
    public final ListChangeListener listener;
    /**
     * Holds every element; the inherited ArrayList storage is created empty and never filled, so
     * an inherited method not overridden here would see an empty list.
     */
    public ArrayList delegate;

    public ObservableList(ArrayList list, ListChangeListener listChangeListener) {
        super(0);
        this.delegate = list;
        this.listener = listChangeListener;
    }

    public void add(int index, Object elem) {
        // An out-of-range index throws here, before the listener is called.
        this.delegate.add(index, elem);
        this.listener.onAdded(elem);
    }

    public boolean addAll(int index, Collection c) {
        boolean changed = false;
        ArrayList arrayList = new ArrayList(c);
        // Inserting the reversed copy one element at a time at the same index restores the
        // original order: at index 1 with [a, b], b goes in first and a is placed in front of it,
        // giving a, b. Looping over the copy also keeps the loop stable if c is this list.
        Collections.reverse(arrayList);
        int i = 0;
        while (i < arrayList.size()) {
            add(index, arrayList.get(i));
            i++;
            changed = true;
        }
        // True exactly when c has elements.
        return changed;
    }

    public void addFirst(Object elem) {
        List$_CC.$default$addFirst(this, elem);
    }

    public void addLast(Object elem) {
        List$_CC.$default$addLast(this, elem);
    }

    public void clear() {
        // The snapshot lets each old element be reported, in order, after the list is already
        // empty.
        ArrayList arrayList = new ArrayList(this.delegate);
        this.delegate.clear();
        int i = 0;
        while (i < arrayList.size()) {
            this.listener.onRemoved(arrayList.get(i));
            i++;
        }
    }

    public Object clone() {
        // Returns a copy of the delegate, a plain ArrayList with no listener.
        return this.delegate.clone();
    }

    public boolean contains(Object o) {
        return this.delegate.contains(o);
    }

    public boolean containsAll(Collection c) {
        return this.delegate.containsAll(c);
    }

    public void ensureCapacity(int minCapacity) {
        this.delegate.ensureCapacity(minCapacity);
    }

    public boolean equals(Object o) {
        // Compares the delegate with o, so any list holding the same elements in the same order is
        // equal.
        return this.delegate.equals(o);
    }

    public void forEach(Consumer action) {
        // Converts to the j$ Consumer so the overload further down does the work.
        forEach(Consumer$VivifiedWrapper.convert(action));
    }

    public Object get(int index) {
        return this.delegate.get(index);
    }

    public Object getFirst() {
        return List$_CC.$default$getFirst(this);
    }

    public Object getLast() {
        return List$_CC.$default$getLast(this);
    }

    public int hashCode() {
        return this.delegate.hashCode();
    }

    public int indexOf(Object o) {
        return this.delegate.indexOf(o);
    }

    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    public Iterator iterator() {
        return new ObservableIterator(this);
    }

    public int lastIndexOf(Object o) {
        return this.delegate.lastIndexOf(o);
    }

    public ListIterator listIterator() {
        // An index of -1 means before the first element; listIterator(i) starts at i - 1 so its
        // first next() returns element i.
        return new ObservableListIterator(this, -1);
    }

    public ListIterator listIterator(int index) {
        return new ObservableListIterator(this, index - 1);
    }

    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    public Object remove(int index) {
        // A boxed Integer argument selects remove(Object), not this method.
        Object removed = this.delegate.remove(index);
        this.listener.onRemoved(removed);
        return removed;
    }

    public boolean removeAll(Collection c) {
        boolean changed = false;
        Iterator it = ((Iterable) c).iterator();
        while (it.hasNext()) {
            Object value = it.next();
            if (remove(value)) {
                changed = true;
            }
        }
        return changed;
    }

    public Object removeFirst() {
        return List$_CC.$default$removeFirst(this);
    }

    public boolean removeIf(Predicate filter) {
        return removeIf(Predicate$VivifiedWrapper.convert(filter));
    }

    public Object removeLast() {
        return List$_CC.$default$removeLast(this);
    }

    public void removeRange(int fromIndex, int toIndex) {
        // Removes at fromIndex toIndex - fromIndex times while later elements shift down: (1, 4)
        // removes three elements and reports each one. An empty or reversed range removes nothing.
        if (fromIndex < toIndex) {
            int i = fromIndex;
            while (true) {
                remove(fromIndex);
                if (i + 1 >= toIndex) {
                    return;
                }
                i++;
            }
        }
    }

    public void replaceAll(UnaryOperator operator) {
        replaceAll(UnaryOperator$VivifiedWrapper.convert(operator));
    }

    public boolean retainAll(Collection c) {
        boolean changed = false;
        // The delegate iterator's own remove allows deletion mid-loop; each dropped element is
        // reported right after.
        Iterator it = this.delegate.iterator();
        while (it.hasNext()) {
            Object value = it.next();
            if (!c.contains(value)) {
                it.remove();
                this.listener.onRemoved(value);
                changed = true;
            }
        }
        return changed;
    }

    public java.util.List reversed() {
        return List$_CC.$default$reversed(this);
    }

    public Object set(int index, Object elem) {
        // Reports the old element as removed and the new one as added, even when both are the same
        // object.
        Object old = this.delegate.set(index, elem);
        this.listener.onRemoved(old);
        this.listener.onAdded(elem);
        return old;
    }

    public int size() {
        return this.delegate.size();
    }

    public void sort(Comparator comparator) {
        // Reordering adds or removes nothing, so the listener is not called.
        Collections.sort(this.delegate, comparator);
    }

    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    public java.util.List subList(int fromIndex, int toIndex) {
        // Builds a copy rather than a view, so writes to the result leave this list unchanged.
        ArrayList arrayList = new ArrayList(toIndex - fromIndex);
        int i = fromIndex;
        while (i < toIndex) {
            arrayList.add(this.delegate.get(i));
            i++;
        }
        return arrayList;
    }

    public Object[] toArray() {
        return this.delegate.toArray();
    }

    public String toString() {
        return this.delegate.toString();
    }

    public void trimToSize() {
        this.delegate.trimToSize();
    }

    public boolean add(Object elem) {
        boolean added = this.delegate.add(elem);
        // Reports the element after ArrayList.add, which always returns true.
        this.listener.onAdded(elem);
        return added;
    }

    public boolean addAll(Collection c) {
        Iterator it = ((Iterable) c).iterator();
        while (it.hasNext()) {
            add(it.next());
        }
        // Reports whether c had elements; add has already reported each one.
        return c.size() > 0;
    }

    public void forEach(j$.util.function.Consumer action) {
        int index = 0;
        // Size is read on every pass, so elements the action appends are visited too.
        while (index < this.delegate.size()) {
            action.accept(this.delegate.get(index));
            index++;
        }
    }

    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_EL.parallelStream(this.delegate);
    }

    public boolean remove(Object o) {
        if (this.delegate.remove(o)) {
            this.listener.onRemoved(o);
            return true;
        }
        return false;
    }

    public boolean removeIf(j$.util.function.Predicate filter) {
        boolean changed = false;
        // Walking backward means removing index i shifts only elements already tested.
        for (int i = this.delegate.size() - 1; i >= 0; i--) {
            if (filter.test(this.delegate.get(i))) {
                this.delegate.remove(i);
                changed = true;
            }
        }
        return changed;
    }

    public void replaceAll(j$.util.function.UnaryOperator operator) {
        int index = 0;
        while (index < this.delegate.size()) {
            int i = index + 1;
            this.delegate.set(index, operator.apply(this.delegate.get(index)));
            index = i;
        }
    }

    public SequencedCollection reversed_2() {
        return List$_CC.$default$reversed(this);
    }

    public j$.util.Spliterator spliterator_2() {
        return List$_EL.spliterator(this.delegate);
    }

    public j$.util.stream.Stream stream_2() {
        return Collection$_EL.stream(this.delegate);
    }

    public Object[] toArray(IntFunction generator) {
        return Collection$_CC.$default$toArray(this, IntFunction$VivifiedWrapper.convert(generator));
    }

    public Object[] toArray(j$.util.function.IntFunction generator) {
        return Collection$_CC.$default$toArray(this, generator);
    }

    public Object[] toArray(Object[] array) {
        // Follows ArrayList.toArray: fills the given array if it is large enough, otherwise
        // returns a new one of the same runtime type.
        return this.delegate.toArray(array);
    }
}
