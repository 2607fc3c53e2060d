package app.editor;

import java.awt.Graphics2D;

/**
 * Paints a graph in world coordinates, in two passes.
 */
public interface GraphRenderer {
    public void paintPrimary(Graphics2D gfx, GraphView graph);

    public void paintSecondary(Graphics2D gfx, GraphView graph);

    /**
     * The primary pass always runs first, so the secondary pass draws over it.
     */
    default void paint(final Graphics2D gfx, final GraphView graph) {
        paintPrimary(gfx, graph);
        paintSecondary(gfx, graph);
    }
}
