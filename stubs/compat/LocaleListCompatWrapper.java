// Stand-in for AndroidX core's pre-API-24 locale list (androidx.core.os.LocaleListCompatWrapper).
package compat;

import java.util.Locale;

public final class LocaleListCompatWrapper {
    public final Locale[] locales;

    public LocaleListCompatWrapper(Locale[] locales) {
        this.locales = locales;
    }
}
