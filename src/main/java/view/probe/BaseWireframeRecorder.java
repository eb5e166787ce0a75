/*
 * Views draw into this recorder in place of a real canvas, and each draw call becomes a ViewRef
 * with rectangle bounds, a kind (shape, text or image) and its paint color when it has one. Every
 * save pushes copies of the current matrix and clip onto two parallel stacks, and restore pops
 * both, so the two stacks always have the same depth. Transforms pre-multiply the current matrix,
 * and clipRect narrows the clip after mapping. Every recorded rectangle is mapped through the
 * matrix, cut to the clip and rounded outward to whole pixels.
 */
package view.probe;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;

import app.model.ViewRef;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A Canvas that draws nothing and records each draw call as a skeleton, with bounds mapped into
 * capture space. It keeps its own matrix and clip stack: a Canvas without a bitmap reports an
 * empty clip and ignores transforms, so views would otherwise draw nothing into it.
 */
public class BaseWireframeRecorder extends Canvas {
    /**
     * Stands in for unbounded extent, both for the starting clip and for fills, which are then cut
     * down to whatever clip is in force.
     */
    private static final float FAR = 1e9f;

    private final ArrayList<ViewRef> recorded = new ArrayList<>();
    /**
     * matrixStack and clipStack are pushed and popped together, so the same index holds the state
     * saved by one save call.
     */
    private final ArrayList<Matrix> matrixStack = new ArrayList<>();
    private final ArrayList<RectF> clipStack = new ArrayList<>();
    private Matrix matrix = new Matrix();
    // The clip in capture space.
    private RectF clip = new RectF(-FAR, -FAR, FAR, FAR);
    /**
     * Reused by map, so a mapped rect stays valid only until the next map call; each caller
     * finishes with it before that.
     */
    private final RectF scratch = new RectF();

    public final int saveState() {
        // Returns the count from before the push, which restoreState hands back to restoreToCount
        // to unwind to this level.
        return save();
    }

    public final void restoreState(int saved) {
        restoreToCount(saved);
    }

    /** The live list of recorded skeletons; the caller clears it. */
    public final ArrayList<ViewRef> recordedSkeletons() {
        return recorded;
    }

    // Matrix and clip stack.

    @Override
    public int save() {
        // With a fresh recorder the count is 1, so save returns 1 and leaves the count at 2;
        // restoreToCount(1) then pops that entry again.
        int count = getSaveCount();
        // Copies are stored because the live matrix and clip are later changed in place by the
        // pre* calls and by intersect.
        matrixStack.add(new Matrix(matrix));
        clipStack.add(new RectF(clip));
        return count;
    }

    @Override
    public int save(int flags) {
        return save();
    }

    @Override
    public int saveLayer(RectF bounds, Paint paint, int flags) {
        return save();
    }

    @Override
    public int saveLayer(RectF bounds, Paint paint) {
        return save();
    }

    @Override
    public int saveLayer(float l, float t, float r, float b, Paint paint, int flags) {
        return save();
    }

    @Override
    public int saveLayer(float l, float t, float r, float b, Paint paint) {
        return save();
    }

    @Override
    public int saveLayerAlpha(RectF bounds, int alpha, int flags) {
        return save();
    }

    @Override
    public int saveLayerAlpha(RectF bounds, int alpha) {
        return save();
    }

    @Override
    public int saveLayerAlpha(float l, float t, float r, float b, int alpha, int flags) {
        return save();
    }

    @Override
    public int saveLayerAlpha(float l, float t, float r, float b, int alpha) {
        return save();
    }

    @Override
    public void restore() {
        int last = matrixStack.size() - 1;
        // Restoring with nothing saved leaves the matrix and clip as they are.
        if (last < 0) {
            return;
        }
        // The saved copies replace the current objects, which discards every transform and clip
        // made since the matching save.
        matrix = matrixStack.remove(last);
        clip = clipStack.remove(last);
    }

    @Override
    public void restoreToCount(int saveCount) {
        // A saveCount of 1 or less empties both stacks, and a saveCount at or above the current
        // count does nothing.
        while (getSaveCount() > saveCount && !matrixStack.isEmpty()) {
            restore();
        }
    }

    @Override
    public int getSaveCount() {
        // The +1 counts the base state, which has no stack entry and can't be popped.
        return matrixStack.size() + 1;
    }

    @Override
    public void translate(float dx, float dy) {
        // Pre-multiplying applies the new transform before the existing ones: after translate(10,
        // 0) then scale(2, 2), the local point (1, 1) maps to (12, 2).
        matrix.preTranslate(dx, dy);
    }

    @Override
    public void scale(float sx, float sy) {
        matrix.preScale(sx, sy);
    }

    @Override
    public void rotate(float degrees) {
        matrix.preRotate(degrees);
    }

    @Override
    public void concat(Matrix m) {
        // A null matrix leaves the current transform unchanged.
        if (m != null) {
            matrix.preConcat(m);
        }
    }

    @Override
    public boolean clipRect(RectF rect) {
        return clipTo(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public boolean clipRect(Rect rect) {
        return clipTo(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public boolean clipRect(float l, float t, float r, float b) {
        return clipTo(l, t, r, b);
    }

    @Override
    public boolean clipRect(int l, int t, int r, int b) {
        return clipTo(l, t, r, b);
    }

    // Cutting a hole cannot be kept in one rect, so the clip stays as it is.
    @Override
    public boolean clipOutRect(RectF rect) {
        // The clip is left unchanged, and the result only reports whether anything can still be
        // drawn.
        return !clip.isEmpty();
    }

    @Override
    public boolean clipOutRect(Rect rect) {
        return !clip.isEmpty();
    }

    @Override
    public boolean clipOutRect(float l, float t, float r, float b) {
        return !clip.isEmpty();
    }

    @Override
    public boolean clipOutRect(int l, int t, int r, int b) {
        return !clip.isEmpty();
    }

    private boolean clipTo(float l, float t, float r, float b) {
        // The rect is mapped to its axis-aligned bounds in capture space, so a rotated clip widens
        // to the box around it.
        RectF mapped = map(l, t, r, b);
        // RectF.intersect leaves clip untouched when the rects don't overlap, so it is emptied by
        // hand: clip (0,0,100,100) cut by (200,0,300,50) becomes empty, and every later draw is
        // rejected until restore.
        if (!clip.intersect(mapped)) {
            clip.setEmpty();
        }
        return !clip.isEmpty();
    }

    /** Reports the clip in the current local coordinates. */
    @Override
    public boolean getClipBounds(Rect bounds) {
        Matrix inverse = new Matrix();
        RectF local = new RectF(clip);
        // A matrix that can't be inverted, such as a zero scale, leaves the clip reported in
        // capture space.
        if (matrix.invert(inverse)) {
            inverse.mapRect(local);
        }
        // Example: clip (0,0,100,100) under translate(10,10) is reported as (-10,-10,90,90);
        // roundOut widens fractional edges to whole pixels.
        local.roundOut(bounds);
        return !clip.isEmpty();
    }

    @Override
    public boolean quickReject(RectF rect, EdgeType type) {
        // The edge type is ignored in every overload, and each one tests the mapped bounds against
        // the clip.
        return rejects(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public boolean quickReject(RectF rect) {
        return rejects(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public boolean quickReject(Path path, EdgeType type) {
        return quickReject(path);
    }

    @Override
    public boolean quickReject(Path path) {
        RectF b = new RectF();
        path.computeBounds(b, true);
        return rejects(b.left, b.top, b.right, b.bottom);
    }

    @Override
    public boolean quickReject(float l, float t, float r, float b, EdgeType type) {
        return rejects(l, t, r, b);
    }

    @Override
    public boolean quickReject(float l, float t, float r, float b) {
        return rejects(l, t, r, b);
    }

    private boolean rejects(float l, float t, float r, float b) {
        // RectF.intersects doesn't modify either rect and treats touching edges as not
        // overlapping, and an emptied clip overlaps nothing, so everything is rejected.
        return !RectF.intersects(clip, map(l, t, r, b));
    }

    private RectF map(float l, float t, float r, float b) {
        scratch.set(l, t, r, b);
        matrix.mapRect(scratch);
        return scratch;
    }

    // Recording.

    private void record(float l, float t, float r, float b, ViewRef.Kind kind, Integer color) {
        // Example: under translate(10,20) with clip (0,0,40,100), drawRect(0,0,50.5,30) maps to
        // (10,20,60.5,50) and is cut to (10,20,40,50).
        RectF mapped = map(l, t, r, b);
        // This intersect changes the shared scratch rect in place, which is safe because no map
        // call comes before roundOut reads it.
        if (!mapped.intersect(clip)) {
            return;
        }
        Rect bounds = new Rect();
        mapped.roundOut(bounds);
        if (bounds.isEmpty()) {
            return;
        }
        // Shapes and text carry their paint color as a one-item list, and images carry an empty
        // list.
        recorded.add(new ViewRef(bounds, kind,
                new ViewRef.Style(color == null ? Collections.emptyList() : Collections.singletonList(color)), null));
    }

    private void shape(float l, float t, float r, float b, Paint paint) {
        // Only the paint's color and the shape's geometry count; stroke width isn't added to the
        // bounds.
        record(l, t, r, b, ViewRef.Kind.SHAPE, paint.getColor());
    }

    // Fills cover the whole clip.
    private void fill(int color) {
        // With clip (0,0,1080,1920), a fill is recorded as exactly that rect, whatever the matrix.
        record(-FAR, -FAR, FAR, FAR, ViewRef.Kind.SHAPE, color);
    }

    private void text(CharSequence text, int start, int end, float x, float y, Paint paint) {
        // Width comes from measureText over [start, end), and height runs from ascent, which is
        // negative, to descent around baseline y: for x=10, y=100, width 60, ascent -28 and
        // descent 7, the box is (10,72,70,107).
        float width = paint.measureText(text, start, end);
        Paint.FontMetrics fm = paint.getFontMetrics();
        record(x, y + fm.ascent, x + width, y + fm.descent, ViewRef.Kind.TEXT, paint.getColor());
    }

    private void image(float l, float t, float r, float b) {
        record(l, t, r, b, ViewRef.Kind.IMAGE, null);
    }

    @Override
    public void drawRect(RectF rect, Paint paint) {
        shape(rect.left, rect.top, rect.right, rect.bottom, paint);
    }

    @Override
    public void drawRect(Rect r, Paint paint) {
        shape(r.left, r.top, r.right, r.bottom, paint);
    }

    @Override
    public void drawRect(float l, float t, float r, float b, Paint paint) {
        shape(l, t, r, b, paint);
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        // Corner radii are ignored, so a rounded rect is recorded as its full bounding rect.
        shape(rect.left, rect.top, rect.right, rect.bottom, paint);
    }

    @Override
    public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint paint) {
        shape(l, t, r, b, paint);
    }

    @Override
    public void drawOval(RectF oval, Paint paint) {
        shape(oval.left, oval.top, oval.right, oval.bottom, paint);
    }

    @Override
    public void drawOval(float l, float t, float r, float b, Paint paint) {
        shape(l, t, r, b, paint);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        // A circle is recorded as its bounding square: center (50,50) with radius 10 gives
        // (40,40,60,60).
        shape(cx - radius, cy - radius, cx + radius, cy + radius, paint);
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        RectF b = new RectF();
        path.computeBounds(b, true);
        shape(b.left, b.top, b.right, b.bottom, paint);
    }

    @Override
    public void drawPaint(Paint paint) {
        fill(paint.getColor());
    }

    @Override
    public void drawColor(int color) {
        fill(color);
    }

    @Override
    public void drawColor(long color) {
        // The long color is converted to an ARGB int, so both fill paths record the same int
        // color.
        fill(android.graphics.Color.toArgb(color));
    }

    @Override
    public void drawColor(int color, PorterDuff.Mode mode) {
        fill(color);
    }

    @Override
    public void drawColor(int color, BlendMode mode) {
        fill(color);
    }

    @Override
    public void drawColor(long color, BlendMode mode) {
        fill(android.graphics.Color.toArgb(color));
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        fill(android.graphics.Color.argb(a, r, g, b));
    }

    @Override
    public void drawRGB(int r, int g, int b) {
        fill(android.graphics.Color.rgb(r, g, b));
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
        // The selected chars are copied into their own string, so measuring runs from 0 to count
        // over that copy.
        text(new String(text, index, count), 0, count, x, y, paint);
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        text(text, 0, text.length(), x, y, paint);
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, Paint paint) {
        text(text, start, end, x, y, paint);
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        text(text, start, end, x, y, paint);
    }

    @Override
    public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y,
            boolean isRtl, Paint paint) {
        // The context range and direction are ignored; only the drawn run is measured.
        text(new String(text, index, count), 0, count, x, y, paint);
    }

    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y,
            boolean isRtl, Paint paint) {
        text(text, start, end, x, y, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        // The bitmap is taken at its pixel size from (left, top), and the paint is ignored.
        image(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        // The source rect is ignored; only the destination sets the bounds.
        image(dst.left, dst.top, dst.right, dst.bottom);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        image(dst.left, dst.top, dst.right, dst.bottom);
    }

    // NinePatch.draw comes here, so nine-patch backgrounds are recorded too.
    @Override
    public void drawPatch(NinePatch patch, Rect dst, Paint paint) {
        image(dst.left, dst.top, dst.right, dst.bottom);
    }

    @Override
    public void drawPatch(NinePatch patch, RectF dst, Paint paint) {
        image(dst.left, dst.top, dst.right, dst.bottom);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Matrix m, Paint paint) {
        // The bitmap's bounds go through m into local coordinates first, and record then maps them
        // through the current matrix as well.
        RectF b = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(b);
        image(b.left, b.top, b.right, b.bottom);
    }
}
