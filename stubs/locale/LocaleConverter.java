// Stand-in for AndroidX core's locale helper (first locale of a platform LocaleList).
package locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleConverter {
    public static Locale toLocale(LocaleList list) {
        return list.get(0);
    }
}
