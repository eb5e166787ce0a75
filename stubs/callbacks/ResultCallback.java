// Stand-in for a Kotlin result callback (a Continuation-like consumer of kotlin.Result).
package callbacks;

import support.ResultValue;

public interface ResultCallback {
    void accept(ResultValue result);
}
