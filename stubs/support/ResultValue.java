// Stand-in for the boxed kotlin.Result.
package support;

public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
