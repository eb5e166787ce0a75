package listeners;

/**
 * One entry of WindowLifecycleCallbacks.viewListeners: while one is present, the library's own
 * reference and observer views are not tracked.
 */
public final class ViewListener {
}
