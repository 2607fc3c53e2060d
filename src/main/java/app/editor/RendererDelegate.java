/*
 * Adapts a LayeredRenderer to the PaintDelegate interface: the source is the owner's secondary
 * layer source, and both paint overloads call back into the owner's shadow drawing methods.
 */
package app.editor;

import java.awt.Graphics2D;

/**
 * Proxy class that delegates rendering methods back to the owner.
 */
final class RendererDelegate implements PaintDelegate {
    private final LayeredRenderer owner;

    private RendererDelegate(LayeredRenderer owner) {
        this.owner = owner;
    }

    public LayerSource getSource() {
        return owner.getSecondary();
    }

    public void paint(final Graphics2D ctx, final EdgeRealizerHandle item) {
        owner.drawNodeShadow(ctx, item);
    }

    public void paint(final Graphics2D ctx, final NodeRealizerImplHandle item) {
        owner.drawEdgeShadow(ctx, item);
    }

    /**
     * The second argument is ignored; this is the only constructor callable from outside the
     * class.
     */
    RendererDelegate(LayeredRenderer owner, Object access) {
        this(owner);
    }
}
