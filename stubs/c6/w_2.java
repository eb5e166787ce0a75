// Stand-in for kotlinx.coroutines.Dispatchers (Default).
package c6;

public final class w_2 {
    public static final i6.d_2 a = new i6.d_2(kotlinx.coroutines.Dispatchers.getDefault());
}
