package app.editor;

import java.awt.Graphics2D;

/**
 * The main pass of the layered painter in layer cells; each element is entered.
 */
final class LayeredNodePainter implements LayerPainter {
    private final LayeredPainter owner;

    LayeredNodePainter(final LayeredPainter owner, final PainterAccess access) {
        this.owner = owner;
    }

    public void paint(final Graphics2D gfx, final int cell, final EdgeRealizerHandle edge) {
        // Nothing is painted here; each edge and node is handed back to the owner with its cell.
        owner.enterEdge(gfx, cell, edge);
    }

    public void paint(final Graphics2D gfx, final int cell, final NodeRealizerImplHandle node) {
        owner.enterNode(gfx, cell, node);
    }
}
