package listeners;

/**
 * One entry of WindowLifecycleCallbacks.viewHooks: for each, attach and detach are reported to the
 * listeners.
 */
public final class ViewHook {
}
