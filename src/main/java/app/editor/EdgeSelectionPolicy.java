package app.editor;

import app.reflect.Edge2;

/**
 * Says which edges a {@link TypeFilter} lets through.
 */
interface EdgeSelectionPolicy {
    boolean accepts(Edge2 edge);
}
