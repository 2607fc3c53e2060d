package app.editor;

import java.util.Iterator;

/**
 * The elements a renderer paints, in the order it paints them.
 */
public interface LayerSource {
    /**
     * The edges (kinds bit 2) and nodes (kinds bit 1) of the graph, in paint order.
     */
    Iterator elements(GraphView graph, int kinds);
}
