package timing;

/** Records when a wireframe request started. */
public final class FrameTimer {
    public final long startNanos = System.nanoTime();
}
