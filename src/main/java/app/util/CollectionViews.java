/*
 * Fills a fresh NodeList2 or NodeSet with the given collection and hands back that container's
 * cursor.
 */
package app.util;

import java.util.Collection;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

/**
 * Cursors over collections of nodes or edges.
 */
public final class CollectionViews {
    private CollectionViews() {
    }

    public static NodeCursorHandle nodes(final Collection nodes) {
        final NodeList2 l = new NodeList2();
        l.addAll(nodes);
        return l.cursor();
    }

    public static EdgeCursor edges(final Collection edges) {
        // Edges go into a NodeSet, and the cursor taken from it serves as the edge cursor.
        final NodeSet l = new NodeSet();
        l.addAll(edges);
        return l.cursor();
    }
}
