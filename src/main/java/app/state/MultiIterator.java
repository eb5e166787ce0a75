/*
 * Iterates one of several source types, chosen by kind at construction; every method switches on
 * kind and casts source to match. position is the index of the next element to return, and next
 * advances it. remove steps position back and deletes at that index, so the element that shifts
 * into the slot comes next. Kinds 0, 2 and 5 and array sources refuse remove.
 */
package app.state;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

// Iterator over several source kinds, selected by the kind value.
public class MultiIterator implements Iterator, KMappedMarker {
    /**
     * Starts at 0 with both constructors.
     */
    public int position;
    public final Object source;
    /**
     * 0 ColorGrid, 1 IndexedList, 2 ViewGroup, 3 a ListSource, 4 a WeakListSource, 5 AbstractList, anything else
     * an Object array.
     */
    public final int kind;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position < ((ColorGrid) this.source).colors.length;
            case 1:
                // Uses != rather than <, so it depends on position never passing size.
                return this.position != ((IndexedList) this.source).size();
            case 2:
                return this.position < ((ViewGroup) this.source).getChildCount();
            case 3:
                return this.position < ((ListSource) this.source).list.size();
            case 4:
                if (this.position < ((WeakListSource) this.source).list.size()) {
                    // Drops cleared references before answering.
                    if (((WeakReference) ((WeakListSource) this.source).list.get(this.position)).get() == null) {
                        // The next entry shifts into this index, so position stays.
                        ((WeakListSource) this.source).list.remove(this.position);
                        // Recurses once per run of cleared entries: with [a, cleared, cleared, d]
                        // at position 1 it removes both cleared entries and answers true for d.
                        return hasNext();
                    }
                    return true;
                }
                return false;
            case 5:
                return this.position < ((kotlin.collections.AbstractList) this.source).size();
            default:
                return this.position < ((Object[]) this.source).length;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return ((ColorGrid) this.source).colors[this.position++];
            case 1:
                return ((IndexedList) this.source).get(this.position++);
            case 2:
                // getChildAt returns null for an index outside the children; position has already
                // advanced when this throws.
                View childAt = ((ViewGroup) this.source).getChildAt(this.position++);
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
            case 3:
                // Null elements are refused; position still advances past them.
                Object element = ((ListSource) this.source).list.get(this.position++);
                if (element != null) {
                    return element;
                }
                throw new IllegalStateException(":(");
            case 4:
                // A reference cleared between hasNext and next throws here.
                Object referent = ((WeakReference) ((WeakListSource) this.source).list.get(this.position++)).get();
                if (referent != null) {
                    return referent;
                }
                throw new IllegalStateException(":(");
            case 5:
                // Checks bounds first, so an overrun throws without moving position.
                if (hasNext()) {
                    return ((kotlin.collections.AbstractList) this.source).get(this.position++);
                }
                throw new NoSuchElementException();
            default:
                try {
                    return ((Object[]) this.source)[this.position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so a failed next leaves the iterator where it was.
                    this.position--;
                    throw new NoSuchElementException(e.getMessage());
                }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
            case 2:
            case 5:
                // ColorGrid, ViewGroup, AbstractList and array sources are read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            // Example: after next returned index 2, position is 3; remove sets it to 2 and deletes
            // there, so the next call returns the element that moved into index 2.
            case 1:
                ((IndexedList) this.source).remove(--this.position);
                return;
            case 3:
                // Like kind 1, steps back to the element last returned.
                ((ListSource) this.source).list.remove(--this.position);
                return;
            // Deletes the reference entry itself, whether or not it has been cleared.
            case 4:
                ((WeakListSource) this.source).list.remove(--this.position);
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Kind 6 falls to the default branches, which treat source as an Object array.
     */
    public MultiIterator(Object[] array) {
        this.kind = 6;
        this.source = array;
    }

    /**
     * The source must match kind, or the first call throws ClassCastException.
     */
    public MultiIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
