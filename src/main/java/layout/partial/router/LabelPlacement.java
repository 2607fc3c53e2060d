/*
 * Answers whether an edge counts as placed by testing membership in a private set of edges.
 */
package layout.partial.router;

import app.reflect.Edge2;

import java.util.HashSet;
import java.util.Set;

/**
 * The edges whose labels are placed.
 */
class LabelPlacement
{
    private final Set placed = new HashSet();

    static boolean isPlaced(LabelPlacement placement, Edge2 edge)
    {
        return placement.placed.contains(edge);
    }
}
