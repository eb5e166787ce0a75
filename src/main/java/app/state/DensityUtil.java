/*
 * Converts dp to whole pixels with the system display density, adding 0.5 before truncating: at
 * density 2.625, 10 dp is 26.25, giving 26.
 */
package app.state;

import android.content.res.Resources;

public abstract class DensityUtil {
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    public static final int dpToPx(float dp) {
        return (int) ((dp * DENSITY) + 0.5f);
    }
}
