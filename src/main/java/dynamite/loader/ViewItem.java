package dynamite.loader;

/**
 * The "GmsDynamite" thread: stays alive, parked on its own monitor, so later searches find it by name;
 * an interrupt ends it.
 */
public final class ViewItem extends Thread {
    public ViewItem(ThreadGroup group) {
        super(group, "GmsDynamite");
        setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
