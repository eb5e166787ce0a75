// Stand-in for the process-wide lifecycle owner (androidx.lifecycle.ProcessLifecycleOwner).
package androidx.lifecycle;

public final class ProcessLifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    /**
     * Plain fields only: nothing here counts activity starts or resumes, as the library's owner
     * does.
     */
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
