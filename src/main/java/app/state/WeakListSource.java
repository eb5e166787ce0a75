package app.state;

import java.util.List;

/**
 * Holder whose list of WeakReferences is the source of MultiIterator kind 4.
 */
public final class WeakListSource {
    public final List list;

    public WeakListSource(List list) {
        this.list = list;
    }
}
