package listlambdas;

import java.util.List;

import kotlin.jvm.functions.Function1;
import view.probe.BridgeClassAdapter;

/**
 * List predicates told apart by kind. Kind 6 picks the handlers made for one of the captured
 * classes, so that a removed bridge's handlers go.
 */
public final class ListLambdaGroup implements Function1 {
    public final int kind;
    public final Object captured;

    public ListLambdaGroup(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object h) {
        return h instanceof BridgeClassAdapter && ((List) captured).contains(((BridgeClassAdapter) h).viewClass);
    }
}
