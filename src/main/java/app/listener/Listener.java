package app.listener;

/**
 * What ListenerFactory hands out, a fresh one each call.
 */
public class Listener {
}
