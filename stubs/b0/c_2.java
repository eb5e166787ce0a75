// Stand-in for kotlin.NoWhenBranchMatchedException.
package b0;

public class c_2 extends kotlin.NoWhenBranchMatchedException {
    public c_2() {
    }
}
