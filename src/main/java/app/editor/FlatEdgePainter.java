package app.editor;

import java.awt.Graphics2D;

/**
 * The main pass of the layered painter without layers; each element is set up.
 */
final class FlatEdgePainter implements LayerPainter {
    private final LayeredPainter owner;

    FlatEdgePainter(final LayeredPainter owner, final PainterAccess access) {
        this.owner = owner;
    }

    /**
     * The cell is not consulted, because there are no layers. This pass sets up what
     * FlatNodePainter finishes.
     */
    public void paint(final Graphics2D gfx, final int cell, final EdgeRealizerHandle edge) {
        owner.setupEdge(gfx, edge);
    }

    public void paint(final Graphics2D gfx, final int cell, final NodeRealizerImplHandle node) {
        owner.setupNode(gfx, node);
    }
}
