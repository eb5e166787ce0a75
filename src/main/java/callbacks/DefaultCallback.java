package callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** The plugin's no-op default lambda: ignores its argument and returns Unit. */
public final class DefaultCallback implements Function1 {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
