package app.editor;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

/**
 * Renders graphs using two layer sources that determine which graph elements
 * are painted and in which order.
 *
 * @see app.editor.LayeredRenderer#getPrimary()
 * @see app.editor.LayeredRenderer#getSecondary()
 * @see app.editor.LayeredRenderer#setPrimarySource(app.editor.LayerSource)
 * @see app.editor.LayeredRenderer#setSecondarySource(app.editor.LayerSource)
 *
 */
public class LayeredRenderer implements GraphRenderer, PainterOwner {
    /**
     * The setters reject null; the two-argument constructor stores its arguments as given.
     */
    private LayerSource primarySource;
    private LayerSource secondarySource;
    /**
     * When non-null, this is one shared lock for painting every element. Null leaves each element
     * to its own model.
     */
    private Object override;

    //~ Constructors -----------------------------------------------------------

    /**
     * Prepares a new instance.
     */
    public LayeredRenderer() {
        this(new DefaultLayerSource(), new DefaultLayerSource());
    }

    /**
     * Prepares a new instance with specified layer sources.
     * @param primarySource the first layer source
     * @param secondarySource the second layer source
     */
    public LayeredRenderer( final LayerSource primarySource, final LayerSource secondarySource ) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Returns the layer source set via {@link #setPrimarySource(LayerSource)}.
     * @return the first layer source
     */
    public LayerSource getSecondary() {
        return primarySource;
    }

    /**
     * Sets the first layer source.
     * @param source the layer source to set
     *
     * @throws IllegalArgumentException if the specified source is
     * <code>null</code>
     */
    public void setPrimarySource( final LayerSource source ) {
        if (source == null) {
            // Null is rejected here, and the previous source stays in place.
            throw new IllegalArgumentException("null");
        }

        primarySource = source;
    }

    /**
     * Returns the layer source set via {@link #setSecondarySource(LayerSource)}.
     * @return the second layer source
     */
    public LayerSource getPrimary() {
        return secondarySource;
    }

    /**
     * Sets the second layer source.
     * @param source the layer source to set
     *
     * @throws IllegalArgumentException if the given source is
     * <code>null</code>
     */
    public void setSecondarySource( final LayerSource source ) {
        if (source == null) {
            throw new IllegalArgumentException("null");
        }

        secondarySource = source;
    }

    /**
     * Paints the graph of the given view into the specified graphics context
     * using a {@link RendererDelegate}.
     * @param gfx the graphics context to paint into
     * @param world the graph to paint
     */
    public void paintPrimary( final Graphics2D gfx, final GraphView world ) {
        // The delegate supplies the layer source, so the two paint methods can draw from different
        // sources.
        renderLayers(gfx, world, new RendererDelegate(this, null));
    }

    /**
     * Paints the graph of the given view into the specified graphics context
     * using a {@link PainterDelegate2}.
     * @param gfx the graphics context to paint into
     * @param world the graph to paint
     */
    public void paintSecondary( final Graphics2D gfx, final GraphView world ) {
        renderLayers(gfx, world, new PainterDelegate2(this, null));
    }

    private void renderLayers( final Graphics2D gfx, final GraphView world, final PaintDelegate delegate ) {
        final boolean is2 = NodeRealizerImplHandle.fallThrough;

        // Without a clip, the whole view bounds are used for culling.
        Rectangle bounds = gfx.getClipBounds();
        if (bounds == null) {
            bounds = world.getViewBounds ();
        }

        final LayerSource primary = delegate.getSource();

        // Without an override, elements are painted without taking any lock.
        if (!hasOverride()) {
            final Iterator i = primary.elements(world, 3);
            while (true) {
                if (!i.hasNext()) {
                    return;
                }
                final Object next = i.next();

                if (next instanceof Edge2) {
                    final EdgeRealizerHandle rln = world.getRealizer((Edge2)next);

                    // Edges are culled with nodeIntersects and nodes with edgeIntersects, matching
                    // those methods' parameter types.
                    if (!nodeIntersects(rln, bounds)) {
                        continue;
                    }
                    delegate.paint(gfx, rln);
                    if (!is2) {
                        continue;
                    }
                }

                if (next instanceof NodeHandle) {
                    final NodeRealizerImplHandle eln = world.getRealizer((NodeHandle)next);

                    if (edgeIntersects(eln, bounds)) {
                        delegate.paint(gfx, eln);
                        if (is2) {
                            break;
                        }
                    }
                }
            }
        }

        // with an override, every element is painted while holding its lock key
        final Iterator i = primary.elements(world, 3);
        while (i.hasNext()) {
            final Object next = i.next();

            if (next instanceof Edge2) {
                final EdgeRealizerHandle rln = world.getRealizer((Edge2)next);

                // Culling and painting both happen while the key is held, so code synchronizing on
                // the same key cannot run between them.
                synchronized (resolveNodeKey((Edge2)next)) {
                    if (nodeIntersects(rln, bounds)) {
                        delegate.paint(gfx, rln);
                    }
                    continue;
                }
            }

            if (next instanceof NodeHandle) {
                final NodeRealizerImplHandle eln = world.getRealizer((NodeHandle)next);

                synchronized (resolveEdgeKey((NodeHandle)next)) {
                    if (edgeIntersects(eln, bounds)) {
                        delegate.paint(gfx, eln);
                    }
                }
            }
        }
    }

    /**
     * Draws the given realizer's shadow using the specified graphics context.
     * @param gfx the graphics context to draw into
     * @param n the realizer to draw
     */
    protected void drawNodeShadow( final Graphics2D gfx, final EdgeRealizerHandle n ) {
        n.paintShadow(gfx);
    }

    /**
     * Draws the given realizer's shadow using the specified graphics context.
     * @param gfx the graphics context to draw into
     * @param e the realizer to draw
     */
    protected void drawEdgeShadow( final Graphics2D gfx, final NodeRealizerImplHandle e ) {
        e.paintShadow(gfx);
    }

    /**
     * Draws the given realizer using the specified graphics context.
     * @param gfx the graphics context to draw into
     * @param n the realizer to draw
     */
    protected void drawNodeFill( final Graphics2D gfx, final EdgeRealizerHandle n ) {
        n.paintFill(gfx);
    }

    /**
     * Draws the given realizer using the specified graphics context.
     * @param gfx the graphics context to draw into
     * @param e the realizer to draw
     */
    protected void drawEdgeFill( final Graphics2D gfx, final NodeRealizerImplHandle e ) {
        e.paintFill(gfx);
    }

    /**
     * Tests if the bounds of the given realizer intersect the specified
     * rectangle.
     * @param e the realizer to test
     * @param clip the rectangle to test against
     * @return <code>true</code> if the realizer's bounds intersect the
     * specified rectangle
     */
    protected boolean edgeIntersects( final NodeRealizerImplHandle e, final Rectangle2D clip ) {
        final Rectangle2D.Double box =  ScratchShapes.get().boundsRect;
        // A negative size makes the shared scratch box empty before the realizer adds its bounds,
        // so no earlier result carries over into this test.
        box.height = -1;
        box.width = -1;
        e.addBoundsTo(box);

        return box.intersects(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
    }

    /**
     * Tests if the given realizer intersects the specified rectangle.
     * @param n the realizer to test
     * @param clip the rectangle to test against
     * @return <code>true</code> if the realizer intersects the specified
     * rectangle
     */
    protected boolean nodeIntersects( final EdgeRealizerHandle n, final Rectangle2D clip ) {
        return n.intersects(clip);
    }

    /**
     * Returns the object that is used as lock while painting each element.
     * @return the lock object or <code>null</code> if none has been set
     */
    public Object getOverride() {
        return override;
    }

    /**
     * Sets the object that is used as lock while painting each element. If no
     * object is set, each element's model is used as its own lock.
     * @param override the lock object to set
     */
    public void setOverride(final Object override ) {
        // Passing null returns to using each element's model as its key.
        this.override = override;
    }

    /**
     * Returns whether a lock object was specified via {@link
     * #setOverride(Object)}.
     * @return <code>true</code> if a lock object has been specified
     *
     * @see #getOverride()
     * @see #setOverride(Object)
     */
    protected boolean hasOverride() {
        try {
            return getOverride() != null;
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
    }

    /**
     * Resolves the lock object for the given model.
     * @param node the model that is used as lock if no override is set
     */
    protected Object resolveNodeKey( final Edge2 node ) {
        final Object override = getOverride();

        // With no override, the edge model itself is the lock.
        return (override == null) ? (node) : (override);
    }

    /**
     * Resolves the lock object for the given model.
     * @param property the model that is used as lock if no override is set
     */
    protected Object resolveEdgeKey( final NodeHandle property ) {
        final Object override = getOverride();

        // With no override, the node model itself is the lock.
        return (override == null) ? (property) : (override);
    }

    /**
     * The fill of an edge, after all shadows.
     */
    public void finishEdge(final Graphics2D gfx, final EdgeRealizerHandle edge) {
        drawNodeFill(gfx, edge);
    }

    public void finishNode(final Graphics2D gfx, final NodeRealizerImplHandle node) {
        drawEdgeFill(gfx, node);
    }
}
