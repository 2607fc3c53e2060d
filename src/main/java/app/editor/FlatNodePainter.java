package app.editor;

import java.awt.Graphics2D;

/**
 * The ground pass of the layered painter without layers; each element is finished.
 */
final class FlatNodePainter implements LayerPainter {
    private final LayeredPainter owner;

    FlatNodePainter(final LayeredPainter owner, final PainterAccess access) {
        this.owner = owner;
    }

    /**
     * The cell is not consulted, because there are no layers. This pass finishes what
     * FlatEdgePainter set up.
     */
    public void paint(final Graphics2D gfx, final int cell, final EdgeRealizerHandle edge) {
        owner.finishEdge(gfx, edge);
    }

    public void paint(final Graphics2D gfx, final int cell, final NodeRealizerImplHandle node) {
        owner.finishNode(gfx, node);
    }
}
