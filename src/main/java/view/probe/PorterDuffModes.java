/*
 * Holds one shared PorterDuffXfermode for each listed PorterDuff mode, eighteen in all, each built
 * once when the class loads. Drawing code can pass one to Paint.setXfermode instead of allocating
 * a new one per draw. Being abstract with only static members, the class cannot be instantiated
 * directly.
 */
package view.probe;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class PorterDuffModes {
    /**
     * CLEAR makes every pixel the source covers fully transparent, whatever the source colour.
     */
    public static final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    public static final PorterDuffXfermode srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    public static final PorterDuffXfermode dstXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST);
    /**
     * SRC_OVER is the normal alpha blend, where the source is drawn on top of what is already
     * there.
     */
    public static final PorterDuffXfermode srcOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    public static final PorterDuffXfermode dstOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
    /**
     * SRC_IN keeps the source only where the destination already has alpha. For example, an image
     * drawn after a circle is clipped to that circle.
     */
    public static final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public static final PorterDuffXfermode dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    public static final PorterDuffXfermode srcOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    /**
     * DST_OUT erases the destination wherever the source is opaque, which gives a cut-out effect.
     */
    public static final PorterDuffXfermode dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public static final PorterDuffXfermode srcAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    public static final PorterDuffXfermode dstAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
    /**
     * XOR keeps source and destination only where they do not overlap.
     */
    public static final PorterDuffXfermode xorXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    /**
     * From here on the modes blend colour values rather than choosing between source and
     * destination pixels.
     */
    public static final PorterDuffXfermode darkenXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
    public static final PorterDuffXfermode lightenXfermode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
    public static final PorterDuffXfermode multiplyXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
    public static final PorterDuffXfermode screenXfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
    public static final PorterDuffXfermode addXfermode = new PorterDuffXfermode(PorterDuff.Mode.ADD);
    public static final PorterDuffXfermode overlayXfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
}
