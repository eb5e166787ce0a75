/*
 * Wraps a LocaleListInterface so that equality, hashing and text all defer to the wrapped list;
 * two instances are equal only when their impls are equal. Loading the class builds an empty
 * locale list, through Api24Impl on API 24 and above and through LocaleListCompatWrapper below
 * that.
 */
package compat;

import android.os.Build;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int DEFAULT_MODE = 0;
    public final LocaleListInterface impl;

    public LocaleListCompat(LocaleListInterface localeListInterface) {
        this.impl = localeListInterface;
    }

    static {
        Locale[] locales = new Locale[0];
        if (Build.VERSION.SDK_INT >= 24) {
            Api24Impl.forLocales(locales);
        } else {
            new LocaleListCompatWrapper(locales);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof LocaleListCompat) && this.impl.equals(((LocaleListCompat) obj).impl)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}
