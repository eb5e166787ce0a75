package app.state;

import java.util.List;

/**
 * Holder whose list is the source of MultiIterator kind 3.
 */
public final class ListSource {
    public final List list;

    public ListSource(List list) {
        this.list = list;
    }
}
