/*
 * Adapts a platform LocaleList to LocaleListInterface. The constructor casts its argument to
 * LocaleList, get converts the list to one Locale through LocaleConverter, and equality, hash and
 * text use the wrapped list.
 */
package compat;

import android.os.LocaleList;

import java.util.Locale;

import locale.LocaleConverter;

public final class PlatformLocaleList implements LocaleListInterface {
    public final LocaleList list;

    public PlatformLocaleList(Object localeList) {
        this.list = (LocaleList) localeList;
    }

    @Override // compat.LocaleListInterface
    public final Object getLocaleList() {
        return this.list;
    }

    @Override // compat.LocaleListInterface
    public final Locale get() {
        return LocaleConverter.toLocale(this.list);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the wrapped list with the other wrapper's underlying list object.
        return this.list.equals(((LocaleListInterface) obj).getLocaleList());
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.list.toString();
    }
}
