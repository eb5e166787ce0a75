package tasks;

/** A job TaskRunnable kind 8 calls once. */
public interface Callback {
    void call();
}
