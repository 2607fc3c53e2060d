package app.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JScrollBar;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

/**
 * The view of a GraphView: a component painting the graph at a zoom factor around a world centre
 * point, with paintables drawn over it and the active edit modes taking its mouse events. The
 * scroll bars it owns move the centre.
 */
public class Graph2DViewHandle extends JComponent implements ViewBase, ViewController, ZoomController, OverlayHost {
    private GraphView graph;
    private double zoom = 1;
    final Point2D.Double center = new Point2D.Double();
    private final ArrayList paintables = new ArrayList();
    private final ArrayList modes = new ArrayList();
    private final ArrayList viewListeners = new ArrayList();
    private final JScrollBar hBar = new JScrollBar(JScrollBar.HORIZONTAL);
    private final JScrollBar vBar = new JScrollBar(JScrollBar.VERTICAL);
    private boolean suppressed;
    private GraphRenderer renderer;

    public Graph2DViewHandle(final GraphView graph) {
        setGraph(graph);
        setPreferredSize(new Dimension(500, 400));
        setOpaque(true);
        setFocusable(true);
        hBar.addAdjustmentListener(new ScrollBarListener(this));
        vBar.addAdjustmentListener(new ScrollBarListener(this));
    }

    public GraphView getGraph() {
        return graph;
    }

    public GraphView getGraphView() {
        return graph;
    }

    /**
     * Shows the graph; for an off-screen view that paints another view's graph.
     */
    public void attachTo(final GraphView g) {
        setGraph(g);
    }

    public void setGraph(final GraphView g) {
        final GraphView old = graph;
        if (graph != null) {
            graph.removeView(this);
        }
        graph = g;
        graph.addHandle(this);
        firePropertyChange("Graph2D", old, g);
        repaint();
    }

    public void setRenderer(final GraphRenderer r) {
        renderer = r;
    }

    public double getZoom() {
        return zoom;
    }

    public void setZoom(final double z) {
        final double old = zoom;
        zoom = z;
        firePropertyChange("Zoom", old, z);
        updateBars();
        repaint();
    }

    public void setScale(final double z) {
        setZoom(z);
    }

    /**
     * Centres the view on the world point.
     */
    public void setLocation(final double x, final double y) {
        setCenter(x, y);
    }

    public Point2D getCenter() {
        return new Point2D.Double(center.x, center.y);
    }

    public void setCenter(final double x, final double y) {
        final Point2D old = getCenter();
        center.setLocation(x, y);
        firePropertyChange("ViewPoint", old, getCenter());
        updateBars();
        repaint();
    }

    /**
     * The world point at the upper left corner of the view.
     */
    public Point2D getViewPoint() {
        return new Point2D.Double(toWorldX(0), toWorldY(0));
    }

    public Point2D getViewOrigin() {
        return getViewPoint();
    }

    /**
     * Moves the view so that the world point is at its upper left corner.
     */
    public void scrollTo(final double x, final double y) {
        setCenter(x + getWidth() / 2.0 / zoom, y + getHeight() / 2.0 / zoom);
    }

    public Dimension getViewSize() {
        return getSize();
    }

    /**
     * The visible part of the world.
     */
    public Rectangle getVisibleRect() {
        final double w = getWidth() / zoom;
        final double h = getHeight() / zoom;
        return new Rectangle2DInt(center.x - w / 2, center.y - h / 2, w, h);
    }

    public double toWorldX(final int vx) {
        return center.x + (vx - getWidth() / 2.0) / zoom;
    }

    public double toWorldY(final int vy) {
        return center.y + (vy - getHeight() / 2.0) / zoom;
    }

    public int toViewX(final double wx) {
        return (int) Math.round((wx - center.x) * zoom + getWidth() / 2.0);
    }

    public int toViewY(final double wy) {
        return (int) Math.round((wy - center.y) * zoom + getHeight() / 2.0);
    }

    /**
     * Zooms and centres the view so that the whole graph fits, at most at zoom 1.
     */
    public void fitContent() {
        final Rectangle b = graph.getBoundingBox();
        setZoom(getFitZoom());
        setCenter(b.getCenterX(), b.getCenterY());
    }

    /**
     * The zoom at which the whole graph fits with a margin, at most 1.
     */
    public double getFitZoom() {
        final Rectangle b = graph.getBoundingBox();
        if (b.isEmpty() || getWidth() <= 0 || getHeight() <= 0) {
            return zoom;
        }
        return Math.min(1, Math.min((getWidth() - 20.0) / b.width, (getHeight() - 20.0) / b.height));
    }

    public void updateView() {
        repaint();
    }

    public void refresh() {
        repaint();
    }

    public JComponent getCanvas() {
        return this;
    }

    public Collection paintables() {
        return paintables;
    }

    public void add(final Paintable p) {
        addPaintable(p);
    }

    public void remove(final Paintable p) {
        removePaintable(p);
    }

    public void addPaintable(final Paintable p) {
        paintables.add(p);
        repaint();
    }

    public void removePaintable(final Paintable p) {
        paintables.remove(p);
        repaint();
    }

    public HitInfoHandle hitInfoAt(final double x, final double y, final int kind, final boolean firstOnly) {
        return new HitInfoHandle(graph, graph.nodesInPaintOrder(), x, y, firstOnly);
    }

    /**
     * The mode gets this view's mouse events until it is deactivated.
     */
    public void activateMode(final EditMode mode) {
        if (mode != null && !modes.contains(mode)) {
            mode.setActiveView(this);
            modes.add(mode);
            addMouseListener(mode);
            addMouseMotionListener(mode);
        }
    }

    public void deactivateMode(final EditMode mode) {
        if (modes.remove(mode)) {
            removeMouseListener(mode);
            removeMouseMotionListener(mode);
        }
    }

    public void attach(final ViewChangeListener listener) {
        viewListeners.add(listener);
    }

    public void detach(final ViewChangeListener listener) {
        viewListeners.remove(listener);
    }

    public ViewBase getView() {
        return this;
    }

    public JScrollBar getHorizontalBar() {
        return hBar;
    }

    public JScrollBar getVerticalBar() {
        return vBar;
    }

    /**
     * The scroll bars span the graph's box and the visible area; setting them here does not feed
     * back into the centre.
     */
    private void updateBars() {
        final Rectangle b = graph.getBoundingBox();
        final Rectangle v = getVisibleRect();
        final Rectangle all = b.union(v);
        suppressed = true;
        hBar.setValues((int) center.x, 0, all.x + v.width / 2, all.x + all.width - v.width / 2 + 1);
        vBar.setValues((int) center.y, 0, all.y + v.height / 2, all.y + all.height - v.height / 2 + 1);
        suppressed = false;
    }

    protected void paintComponent(final Graphics g0) {
        final Graphics2D g = (Graphics2D) g0.create();
        g.setColor(Color.white);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.transform(worldTransform());
        paintGraph(g);
        graph.paintOverlayGraphs(g);
        for (Object p : paintables.toArray()) {
            ((Paintable) p).paint(g);
        }
        g.dispose();
    }

    /**
     * Paints the graph in world coordinates: groups, then edges, then the other nodes.
     */
    void paintGraph(final Graphics2D g) {
        if (renderer != null) {
            renderer.paint(g, graph);
        } else {
            for (java.util.Iterator i = new DefaultLayerSource().elements(graph, 3); i.hasNext();) {
                final Object o = i.next();
                if (o instanceof Edge2) {
                    graph.getRealizer((Edge2) o).paint(g, graph.isSelected((Edge2) o));
                } else {
                    graph.getRealizer((NodeHandle) o).paint(g, graph.isSelected((NodeHandle) o));
                }
            }
        }
    }

    /**
     * World to view coordinates.
     */
    public AffineTransform worldTransform() {
        final AffineTransform t = AffineTransform.getTranslateInstance(getWidth() / 2.0, getHeight() / 2.0);
        t.scale(zoom, zoom);
        t.translate(-center.x, -center.y);
        return t;
    }

    static Graph2DViewHandle getView(final Graph2DViewHandle h) {
        return h;
    }

    static JScrollBar horizontalBar(final Graph2DViewHandle h) {
        return h.hBar;
    }

    static JScrollBar verticalBar(final Graph2DViewHandle h) {
        return h.vBar;
    }

    static boolean isSuppressed(final Graph2DViewHandle h) {
        return h.suppressed;
    }

    private static final class Rectangle2DInt extends Rectangle {
        Rectangle2DInt(final double x, final double y, final double w, final double h) {
            super((int) Math.floor(x), (int) Math.floor(y), (int) Math.ceil(w), (int) Math.ceil(h));
        }
    }

    private final GridSettings grid = new GridSettings(20, false);
    private double snapEpsilon = 8;

    /**
     * The grid moved nodes snap to while it is enabled.
     */
    GridSettings getGrid() {
        return grid;
    }

    /**
     * How near, in view pixels, a moved point must come to a guide to snap to it.
     */
    public double getSnapEpsilon() {
        return snapEpsilon;
    }

    public void setSnapEpsilon(final double snapEpsilon) {
        this.snapEpsilon = snapEpsilon;
    }

    // --- overlays (view transitions) ---

    public void addOverlay(final GraphOverlay overlay) {
        addPaintable(overlay);
    }

    public void removeOverlay(final GraphOverlay overlay) {
        removePaintable(overlay);
    }

    public GraphRenderer getRenderer() {
        return renderer;
    }
}
