// Stand-in for the process-wide lifecycle owner (androidx.lifecycle.ProcessLifecycleOwner).
package androidx.lifecycle;

import java.util.ArrayList;

public final class b0_2 {
    public static final b0_2 i = new b0_2();
    // a: started activities, b: resumed activities; c: pause sent, d: stop sent.
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final Registry f = new Registry();

    /** The owner's lifecycle (androidx.lifecycle.LifecycleRegistry): no observers are registered, so it only keeps the events. */
    public static final class Registry {
        public final ArrayList<k_2> events = new ArrayList<>();

        public void e(k_2 event) {
            events.add(event);
        }
    }
}
