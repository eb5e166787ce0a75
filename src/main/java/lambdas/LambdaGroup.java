package lambdas;

import app.state.ListChangeListener;

/**
 * List listeners told apart by kind. Kind 13 listens to ViewInspector's handler list, where
 * nothing reacts to changes.
 */
public final class LambdaGroup implements ListChangeListener {
    public final int kind;

    public LambdaGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdded(Object obj) {
    }

    @Override
    public final void onRemoved(Object obj) {
    }
}
