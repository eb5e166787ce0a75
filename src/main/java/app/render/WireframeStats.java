/*
 * Immutable value that holds a total time and a window count, a time and a count each for general
 * drawables, texts and canvas, and a canvas skeleton count. Equality, hashing and the string form
 * all cover every field in the same order, so two instances are equal exactly when all nine values
 * match.
 */
package app.render;

import app.util.FieldAccessor;

public final class WireframeStats {
    public final float totalTime;
    public final int windowCount;
    public final float generalDrawablesTime;
    public final int generalDrawablesCount;
    public final float textsTime;
    public final int textsCount;
    public final float canvasTime;
    public final int canvasCount;
    public final int canvasSkeletonsCount;

    public WireframeStats(final float totalTime, final int windowCount, final float generalDrawablesTime,
                          final int generalDrawablesCount, final float textsTime, final int textsCount,
                          final float canvasTime, final int canvasCount, final int canvasSkeletonsCount) {
        this.totalTime = totalTime;
        this.windowCount = windowCount;
        this.generalDrawablesTime = generalDrawablesTime;
        this.generalDrawablesCount = generalDrawablesCount;
        this.textsTime = textsTime;
        this.textsCount = textsCount;
        this.canvasTime = canvasTime;
        this.canvasCount = canvasCount;
        this.canvasSkeletonsCount = canvasSkeletonsCount;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof WireframeStats)) return false;
        final WireframeStats other2 = (WireframeStats) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
        // floatToIntBits values used in hashCode, so equal objects always hash alike.
        if (Float.compare(totalTime, other2.totalTime) != 0) return false;
        if (windowCount != other2.windowCount) return false;
        if (Float.compare(generalDrawablesTime, other2.generalDrawablesTime) != 0) return false;
        if (generalDrawablesCount != other2.generalDrawablesCount) return false;
        if (Float.compare(textsTime, other2.textsTime) != 0) return false;
        if (textsCount != other2.textsCount) return false;
        if (Float.compare(canvasTime, other2.canvasTime) != 0) return false;
        if (canvasCount != other2.canvasCount) return false;

        return canvasSkeletonsCount == other2.canvasSkeletonsCount;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field, with floats taken
        // by their bit pattern. Example: totalTime 0.0 (bits 0) and windowCount 2 give 0*31+2 = 2,
        // which is then multiplied by 31 before generalDrawablesTime is added. Overflow wraps
        // silently.
        return (((((((((((((((Float.floatToIntBits(totalTime) * 31)
                + windowCount) * 31)
                + Float.floatToIntBits(generalDrawablesTime)) * 31)
                + generalDrawablesCount) * 31)
                + Float.floatToIntBits(textsTime)) * 31)
                + textsCount) * 31)
                + Float.floatToIntBits(canvasTime)) * 31)
                + canvasCount) * 31)
                + canvasSkeletonsCount;
    }

    @Override
    public final String toString() {
        // The appended parts list each field as name=value in declaration order, ending with a
        // closing parenthesis.
        final StringBuilder sb = FieldAccessor.newBuilder("WireframeStats(totalTime=")
                .append(totalTime).append(", windowCount=").append(windowCount)
                .append(", generalDrawablesTime=").append(generalDrawablesTime)
                .append(", generalDrawablesCount=").append(generalDrawablesCount)
                .append(", textsTime=").append(textsTime).append(", textsCount=").append(textsCount)
                .append(", canvasTime=").append(canvasTime).append(", canvasCount=").append(canvasCount)
                .append(", canvasSkeletonsCount=").append(canvasSkeletonsCount)
                .append(')');
        return sb.toString();
    }
}
