// Stand-in for AndroidX core's locale list interface (androidx.core.os.LocaleListInterface).
package compat;

import java.util.Locale;

public interface LocaleListInterface {
    Object getLocaleList();

    Locale get();
}
