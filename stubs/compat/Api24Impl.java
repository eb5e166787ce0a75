// Stand-in for AndroidX core's API-24 locale helper (androidx.core.os.LocaleListCompat.Api24Impl).
package compat;

import android.os.LocaleList;

import java.util.Locale;

public final class Api24Impl {
    public static LocaleList forLocales(Locale... locales) {
        return new LocaleList(locales);
    }
}
