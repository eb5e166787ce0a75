/*
 * Checks WireframeStats value equality, its hashing and its text form.
 */
package app.render;

import static org.junit.Assert.*;

import org.junit.Test;

public class WireframeStatsTest {
    /**
     * Fixes every field except the total time and the drawables time, so tests vary just those
     * two.
     */
    static WireframeStats stats(float total, float drawables) {
        return new WireframeStats(total, 1, drawables, 2, 3f, 4, 5f, 6, 7);
    }

    @Test public void equalityAndText() {
        // Floats compare as Float.equals does: NaN matches NaN, but 0f and -0f differ.
        assertEquals(stats(Float.NaN, 0f), stats(Float.NaN, 0f));
        assertEquals(stats(Float.NaN, 0f).hashCode(), stats(Float.NaN, 0f).hashCode());
        assertNotEquals(stats(1f, 0f), stats(1f, -0f));
        assertEquals("WireframeStats(totalTime=1.5, windowCount=1, generalDrawablesTime=0.0, generalDrawablesCount=2, textsTime=3.0,"
                + " textsCount=4, canvasTime=5.0, canvasCount=6, canvasSkeletonsCount=7)", stats(1.5f, 0f).toString());
    }
}
