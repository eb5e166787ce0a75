/*
 * Holds a width by height grid of ARGB color ints in one row-major array. Two grids are equal when
 * their sizes and every color match, and hashCode mixes the same three parts. Iteration yields
 * each color in array order through a kind 0 MultiIterator. toString prints one bracketed hex row
 * per grid row.
 */
package app.state;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;

public final class ColorGrid implements Iterable<Integer>, KMappedMarker {
    /**
     * A 1 by 1 grid holding color 0, whose alpha is 0, so isOpaque returns false for it.
     */
    public static final ColorGrid EMPTY = new ColorGrid(0);
    public final int height;
    /**
     * The color at row r, column c sits at width * r + c; with width 3, row 1, column 2 is index
     * 5.
     */
    public final int[] colors;
    public final int width;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorGrid)) {
            return false;
        }
        ColorGrid other2 = (ColorGrid) other;
        return this.width == other2.width && this.height == other2.height && Arrays.equals(this.colors, other2.colors);
    }

    public final boolean isOpaque() {
        for (int i : this.colors) {
            // Color.alpha reads the top byte; the first value below 255 ends the loop with false,
            // and a zero-length array gives true.
            boolean alpha = Color.alpha(Integer.valueOf(i).intValue()) == 255;
            if (!Boolean.valueOf(alpha)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return (((Arrays.hashCode(this.colors) * 31) + this.width) * 31) + this.height;
    }

    public Iterator<Integer> iterator() {
        return new MultiIterator(0, this);
    }

    public String toString() {
        StringBuilder append = new StringBuilder("[");
        int height = this.height;
        for (int i = 0; i < height; i++) {
            append.append('[');
            int width = this.width;
            for (int i2 = 0; i2 < width; i2++) {
                append.append(HexExtensionsKt.toHexString(this.colors[(this.width * i) + i2], HexFormat.Companion.getDefault()));
                // Separators go only between entries, so a 2 by 1 grid prints as [[x, y]].
                if (i2 != this.width - 1) {
                    append.append(", ");
                }
            }
            append.append(']');
            if (i != this.height - 1) {
                append.append(", ");
            }
        }
        append.append(']');
        return "Colors(width: " + this.width + ", height: " + this.height + ", colors: " + ((Object) append) + ")";
    }

    public ColorGrid(int color) {
        this(1, 1, color);
    }

    public ColorGrid(int width, int height, int... colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        // A 2 by 3 grid needs exactly 6 ints. The array is kept as passed, not copied, so later
        // writes to it change this grid.
        if (colors.length != height * width) {
            throw new IllegalArgumentException("Wrong colors size");
        }
        this.width = width;
        this.height = height;
        this.colors = colors;
    }
}
