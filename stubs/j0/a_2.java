// Stand-in for androidx.window's WindowBackend on a device with no fold or hinge: each registered listener gets
// one layout report for its activity, an empty list of display features.
package j0;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class a_2 {
    public final List<Consumer> listeners = new ArrayList<>();

    public void register(Activity activity, Consumer listener) {
        this.listeners.add(listener);
        listener.accept(Collections.emptyList());
    }

    public void unregister(Consumer listener) {
        this.listeners.remove(listener);
    }
}
