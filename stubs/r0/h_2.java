// Stand-in for kotlinx.coroutines.Job.Key.
package r0;

public final class h_2 {
    public static final Object d = kotlinx.coroutines.Job.Key;
}
