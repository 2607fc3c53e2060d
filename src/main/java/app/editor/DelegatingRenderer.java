/*
 * Forwards every NodePainter, LabelGeometry and BoundsVisitor2 call unchanged to one
 * DefaultLabelPainter that the constructor creates, so painting, geometry, hit testing and the
 * auto-flipping state all live in that delegate. Each instance owns its own delegate, so two
 * renderers never share flipping state.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * Painter that forwards all calls to a {@link DefaultLabelPainter}.
 */
public class DelegatingRenderer implements NodePainter, LabelGeometry,
                                         BoundsVisitor2 {
    /**
     * Created once in the constructor and never replaced; every method below reads or changes only
     * this object.
     */
    private final DefaultLabelPainter delegate;


    /**
     * Constructor of DelegatingRenderer.
     */
    public DelegatingRenderer() {
        this.delegate = new DefaultLabelPainter();
    }


    /**
     * Any change to nodeBox is made by the delegate; this method adds nothing before or after the
     * call.
     */
    public void visit(final NodeItem styleItem, Rectangle2D nodeBox) {
        this.delegate.visit(styleItem, nodeBox);
    }


    public void paint(final NodeItem styleItem, final Graphics2D ctx) {
        this.delegate.paint(styleItem, ctx);
    }


    public void paintAt(final NodeItem styleItem, final Graphics2D ctx,
                        final double originX, final double originY,
                        final double width, final double height) {
        this.delegate.paintAt(styleItem, ctx, originX, originY, width, height);
    }


    public void paintSelectedAt(final NodeItem styleItem, Graphics2D ctx,
                                double originX, double originY, double width, double height) {
        this.delegate.paintSelectedAt(styleItem, ctx, originX, originY, width, height);
    }


    public app.geom.Label bounds(final NodeItem styleItem) {
        return this.delegate.bounds(styleItem);
    }


    public app.geom.Label outline(final NodeItem styleItem) {
        return this.delegate.outline(styleItem);
    }


    public void updateSize(final NodeItem styleItem, final FontRenderContext preferredRenderContext) {
        this.delegate.updateSize(styleItem, preferredRenderContext);
    }


    /**
     * The hit test is entirely the delegate's, so node and label geometry answer consistently with
     * bounds and outline.
     */
    public boolean contains(
            final NodeItem styleItem,
            final double x,
            final double y) {
        return this.delegate.contains(styleItem, x, y);
    }


    public boolean isAutoFlipping() {
        return this.delegate.isAutoFlipping();
    }


    /**
     * Because the state is stored in the delegate, the new value also governs later paint calls
     * routed through this renderer.
     */
    public void setAutoFlipping(final boolean autoFlipping) {
        this.delegate.setAutoFlipping(autoFlipping);
    }
}
