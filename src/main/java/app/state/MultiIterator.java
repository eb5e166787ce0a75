package app.state;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

// Iterator over several source kinds, selected by the kind value.
public class MultiIterator implements Iterator, KMappedMarker {
    /**
     * Index of the next element to read, shared by every kind.
     */
    public int position;
    public final Object source;
    /**
     * 0 ColorGrid, 1 IndexedList, 2 ViewGroup, 3 and 4 a List in field b, 5 AbstractList, anything else
     * an Object array.
     */
    public final int kind;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean z = false;
        switch (this.kind) {
            case 0:
                if (this.position < ((ColorGrid) this.source).colors.length) {
                    z = true;
                }
                return z;
            case 1:
                if (this.position != ((IndexedList) this.source).size()) {
                    z = true;
                }
                return z;
            case 2:
                if (this.position < ((ViewGroup) this.source).getChildCount()) {
                    z = true;
                }
                return z;
            case 3:
                if (this.position < ((List) ((r.e) this.source).b).size()) {
                    z = true;
                }
                return z;
            case 4:
                if (this.position < ((List) ((r.n_2) this.source).b).size()) {
                    // Drops cleared references before answering.
                    if (((WeakReference) ((List) ((r.n_2) this.source).b).get(this.position)).get() == null) {
                        // The next entry shifts into this index, so position stays.
                        ((List) ((r.n_2) this.source).b).remove(this.position);
                        z = hasNext();
                    } else {
                        z = true;
                    }
                }
                return z;
            case 5:
                if (this.position < ((kotlin.collections.AbstractList) this.source).size()) {
                    z = true;
                }
                return z;
            default:
                if (this.position < ((Object[]) this.source).length) {
                    z = true;
                }
                return z;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                int[] colors = ((ColorGrid) this.source).colors;
                int i = this.position;
                this.position = i + 1;
                return colors[i];
            case 1:
                int i2 = this.position;
                this.position = i2 + 1;
                return ((IndexedList) this.source).get(i2);
            case 2:
                int i3 = this.position;
                this.position = i3 + 1;
                // getChildAt returns null past the last child; that becomes
                // IndexOutOfBoundsException after position has already moved on.
                View childAt = ((ViewGroup) this.source).getChildAt(i3);
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
            case 3:
                List list = (List) ((r.e) this.source).b;
                int i4 = this.position;
                this.position = i4 + 1;
                Object obj = list.get(i4);
                // A null element is rejected with IllegalStateException instead of being returned.
                if (obj != null) {
                    return obj;
                }
                throw new IllegalStateException(":(");
            case 4:
                List list2 = (List) ((r.n_2) this.source).b;
                int i5 = this.position;
                this.position = i5 + 1;
                // A reference cleared between hasNext and next throws IllegalStateException.
                Object obj2 = ((WeakReference) list2.get(i5)).get();
                if (obj2 != null) {
                    return obj2;
                }
                throw new IllegalStateException(":(");
            case 5:
                // Only this kind checks hasNext itself and throws NoSuchElementException once
                // exhausted.
                if (hasNext()) {
                    int i6 = this.position;
                    this.position = i6 + 1;
                    return ((kotlin.collections.AbstractList) this.source).get(i6);
                }
                throw new NoSuchElementException();
            default:
                try {
                    Object[] objArr = (Object[]) this.source;
                    int i7 = this.position;
                    this.position = i7 + 1;
                    return objArr[i7];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the advance so a failed read leaves position at the array length; for
                    // length 2 it stays at 2.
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
            case 1:
                // Steps back to the element last returned, so the next call reads the element that
                // shifted into that index.
                int i = this.position - 1;
                this.position = i;
                ((IndexedList) this.source).remove(i);
                return;
            case 3:
                // Like kind 1, steps back to the element last returned.
                ((List) ((r.e) this.source).b).remove(--this.position);
                return;
            case 4:
                ((List) ((r.n_2) this.source).b).remove(--this.position);
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Array form; kind 6 falls through to the default branch.
     */
    public MultiIterator(Object[] objArr) {
        this.kind = 6;
        this.source = objArr;
    }

    public MultiIterator(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }
}
