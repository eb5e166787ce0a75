/*
 * Presents an array of enum constants as a read-only, serializable list. It answers contains and
 * indexOf by looking up a constant's ordinal instead of scanning, which expects each constant to
 * sit at the index equal to its ordinal.
 */
package enumlist;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

import dynamite.loader.CryptoFactory;

public final class EnumEntriesList extends AbstractList implements Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum found = null;
        Enum[] elements = this.entries;
        Intrinsics.checkNotNullParameter(elements, "<this>");
        // The ordinal picks the one slot to test, and identity decides. With entries {A, B, C}, B
        // has ordinal 1 and entries[1] == B gives true. An ordinal of 5 leaves found null, so the
        // result is false.
        if (ordinal >= 0 && ordinal <= elements.length - 1) {
            found = elements[ordinal];
        }
        return found == element;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        // The index is checked against the length before the array is read.
        CryptoFactory.checkElementIndex(index, length);
        return enumArr[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum found = null;
        Enum[] elements = this.entries;
        Intrinsics.checkNotNullParameter(elements, "<this>");
        if (ordinal >= 0 && ordinal <= elements.length - 1) {
            found = elements[ordinal];
        }
        if (found == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum it = (Enum) obj;
        Intrinsics.checkNotNullParameter(it, "element");
        // A constant can only match at its ordinal slot, so its last index equals its first.
        return indexOf(it);
    }
}
