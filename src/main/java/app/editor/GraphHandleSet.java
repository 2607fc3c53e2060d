package app.editor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Graphs taken together; a {@link FilteredIterator} maps each to a value.
 */
class GraphHandleSet {
    private final List handles;

    GraphHandleSet(final Collection handles) {
        // The collection is copied, so later changes to it are not seen here.
        this.handles = new ArrayList(handles);
    }

    static List getHandles(final GraphHandleSet set) {
        return set.handles;
    }
}
