package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import app.geom.Point2;
import app.reflect.Edge2;

/**
 * How an edge of a GraphView looks: a polyline from the source centre through the bends to the
 * target centre, with an arrow at the target.
 */
public class EdgeRealizerHandle {
    /**
     * Both edge and graph must be set before points, paint or getPath are used.
     */
    Edge2 edge;
    GraphView graph;
    /**
     * Bends in path order, from source to target.
     */
    private final ArrayList bends = new ArrayList();
    private Color lineColor = Color.black;

    public EdgeRealizerHandle() {
    }

    public Edge2 getEdge() {
        return edge;
    }

    public ControlPoint appendBend(final double x, final double y) {
        final ControlPoint b = new ControlPoint(this, x, y);
        bends.add(b);
        return b;
    }

    /**
     * A new control point at the world point, put into the segment of the path nearest to it.
     */
    public ControlPoint insertBend(final double x, final double y) {
        final ArrayList pts = points();
        // Segment i runs from point i to point i + 1, and points includes the source end, so the
        // bend goes in at index i between them.
        int best = 0;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i + 1 < pts.size(); i++) {
            final Point2 p = (Point2) pts.get(i);
            final Point2 q = (Point2) pts.get(i + 1);
            final double d = Line2D.ptSegDist(p.getX(), p.getY(), q.getX(), q.getY(), x, y);
            // Strict comparison: on a tie the earlier segment wins.
            if (d < bestDist) {
                bestDist = d;
                best = i;
            }
        }
        final ControlPoint b = new ControlPoint(this, x, y);
        bends.add(best, b);
        return b;
    }

    /**
     * The source centre, the control points and the target centre.
     */
    private ArrayList points() {
        final NodeRealizerImplHandle s = graph.getRealizer(edge.source());
        final NodeRealizerImplHandle t = graph.getRealizer(edge.target());
        final ArrayList pts = new ArrayList();
        // Each end is its node's centre plus the port offset.
        pts.add(new Point2(s.getCenterX() + sourcePoint.getX(), s.getCenterY() + sourcePoint.getY()));
        for (Object o : bends) {
            pts.add(((ControlPoint) o).getPoint());
        }
        pts.add(new Point2(t.getCenterX() + targetPoint.getX(), t.getCenterY() + targetPoint.getY()));
        return pts;
    }

    public int indexOf(final ControlPoint p) {
        // -1 when p is not a bend of this edge.
        return bends.indexOf(p);
    }

    public int bendCount() {
        return bends.size();
    }

    public ControlPoint getBend(final int i) {
        return (ControlPoint) bends.get(i);
    }

    /**
     * The control point near the world point, if any.
     */
    public ControlPoint bendAt(final double x, final double y) {
        for (Object o : bends) {
            // The first near bend in path order wins.
            if (((ControlPoint) o).isNear(x, y)) {
                return (ControlPoint) o;
            }
        }
        return null;
    }

    public GraphView getView() {
        return graph;
    }

    /**
     * Told by a control point that it moved; the path is read from the points when painted, so
     * there is nothing to update.
     */
    void controlPointMoved(final ControlPoint p, final double oldX, final double oldY) {
    }

    /**
     * Shows the changed edge.
     */
    public void invalidate() {
        if (graph != null) {
            // Without a view there is nothing to refresh.
            graph.refresh();
        }
    }

    public void clearBends() {
        bends.clear();
    }

    public Color getLineColor() {
        return lineColor;
    }

    public void setLineColor(final Color c) {
        lineColor = c;
    }

    public EdgeRealizerHandle createCopy() {
        // The copy has only the bend positions and the line colour; edge, view, arrows,
        // visibility, stroke and port offsets keep their defaults.
        final EdgeRealizerHandle r = new EdgeRealizerHandle();
        for (Object o : bends) {
            r.appendBend(((ControlPoint) o).getX(), ((ControlPoint) o).getY());
        }
        r.lineColor = lineColor;
        return r;
    }

    /**
     * The path in world coordinates through the ends' centres and the bends.
     */
    public GeneralPath getPath() {
        final GeneralPath p = new GeneralPath();
        final ArrayList pts = points();
        // GeneralPath takes floats, so coordinates are rounded to float precision.
        p.moveTo((float) ((Point2) pts.get(0)).getX(), (float) ((Point2) pts.get(0)).getY());
        for (int i = 1; i < pts.size(); i++) {
            p.lineTo((float) ((Point2) pts.get(i)).getX(), (float) ((Point2) pts.get(i)).getY());
        }
        return p;
    }

    public void paint(final Graphics2D g, final boolean selected) {
        // An invisible edge draws nothing, not even its arrow.
        if (!visible) {
            return;
        }
        g.setColor(lineColor);
        // Selected edges are drawn 3 wide.
        g.setStroke(new BasicStroke(selected ? 3f : 1f));
        g.draw(getPath());
        // Width 1 again for the bends and the arrow.
        g.setStroke(new BasicStroke(1f));
        for (Object o : bends) {
            // A bend is shown when the edge or that bend is selected.
            if (selected || ((ControlPoint) o).isSelected()) {
                ((ControlPoint) o).draw(g);
            }
        }
        final NodeRealizerImplHandle t = graph.getRealizer(edge.target());
        // The arrow points from the last bend, or the source centre with none, to the target
        // centre; port offsets are not used here.
        final Point2D from = bends.isEmpty()
                ? new Point2D.Double(graph.getRealizer(edge.source()).getCenterX(),
                        graph.getRealizer(edge.source()).getCenterY())
                : new Point2D.Double(getBend(bends.size() - 1).getX(), getBend(bends.size() - 1).getY());
        // the arrow tip sits where the last segment enters the target box
        final double dx = t.getCenterX() - from.getX();
        final double dy = t.getCenterY() - from.getY();
        final double len = Math.hypot(dx, dy);
        // A last segment of zero length has no direction, so no arrow is drawn.
        if (len < 1e-9) {
            return;
        }
        final double ux = dx / len;
        final double uy = dy / len;
        // Distance from the centre to the box border along the direction: with (0.6, 0.8) into a
        // 40 x 20 box, tx = 33.3 and ty = 12.5, so the tip lies 12.5 back, on the top or bottom
        // side.
        final double tx = Math.abs(ux) < 1e-9 ? Double.MAX_VALUE : t.getWidth() / 2 / Math.abs(ux);
        final double ty = Math.abs(uy) < 1e-9 ? Double.MAX_VALUE : t.getHeight() / 2 / Math.abs(uy);
        final double d = Math.min(tx, ty);
        final double px = t.getCenterX() - ux * d;
        final double py = t.getCenterY() - uy * d;
        // Two strokes 8 back along the edge and 4 to either side form the arrowhead.
        g.draw(new Line2D.Double(px, py, px - ux * 8 - uy * 4, py - uy * 8 + ux * 4));
        g.draw(new Line2D.Double(px, py, px - ux * 8 + uy * 4, py - uy * 8 - ux * 4));
    }

    /**
     * Whether the point lies within the given distance of the path.
     */
    public boolean intersects(final double x, final double y, final double eps) {
        final ArrayList pts = points();
        for (int i = 0; i + 1 < pts.size(); i++) {
            final Point2 p = (Point2) pts.get(i);
            final Point2 q = (Point2) pts.get(i + 1);
            // Distance equal to eps still counts, so eps 0 hits only points on the path.
            if (Line2D.ptSegDist(p.getX(), p.getY(), q.getX(), q.getY(), x, y) <= eps) {
                return true;
            }
        }
        return false;
    }

    /**
     * Edges cast no shadow.
     */
    public void paintShadow(final Graphics2D g) {
    }

    /**
     * The edge itself, unselected.
     */
    public void paintFill(final Graphics2D g) {
        paint(g, false);
    }

    /**
     * Whether the edge's path (its bounds widened by the arrow) meets the rectangle.
     */
    public boolean intersects(final java.awt.geom.Rectangle2D r) {
        final java.awt.geom.Rectangle2D b = getPath().getBounds2D();
        // The path bounds are widened by 5 on every side.
        return r.intersects(b.getX() - 5, b.getY() - 5, b.getWidth() + 10, b.getHeight() + 10);
    }

    private ArrowType sourceArrow = ArrowType.NONE;
    private ArrowType targetArrow = ArrowType.NONE;
    private boolean visible = true;
    private java.awt.Stroke lineType;
    private Object appearance;

    public ArrowType getSourceArrow() {
        return sourceArrow;
    }

    public void setSourceArrow(final ArrowType arrow) {
        sourceArrow = arrow;
    }

    public ArrowType getTargetArrow() {
        return targetArrow;
    }

    public void setTargetArrow(final ArrowType arrow) {
        targetArrow = arrow;
    }

    /** An invisible edge is not painted. */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public java.awt.Stroke getLineType() {
        return lineType;
    }

    public void setLineType(final java.awt.Stroke lineType) {
        this.lineType = lineType;
    }

    public Object getAppearance() {
        return appearance;
    }

    public void setAppearance(final Object appearance) {
        this.appearance = appearance;
    }

    public GraphView getGraph() {
        return graph;
    }

    public ControlPoint lastBend() {
        // null when the edge has no bends.
        return bends.isEmpty() ? null : getBend(bends.size() - 1);
    }

    public ControlPoint removeBend(final ControlPoint p) {
        // A point not among the bends leaves them unchanged and is still returned.
        bends.remove(p);
        return p;
    }

    /**
     * Puts a bend at the place of the given one after (direction 0) or before ref; with no ref, at
     * the end.
     */
    public ControlPoint insertBend(final ControlPoint p, final ControlPoint ref, final int direction) {
        // Always a new point; p itself is never put in.
        final ControlPoint b = new ControlPoint(this, p.getX(), p.getY());
        // direction 0 puts it after ref, any other value before; ref must be a bend of this edge,
        // as indexOf gives -1 otherwise.
        bends.add(ref == null ? bends.size() : indexOf(ref) + (direction == 0 ? 1 : 0), b);
        return b;
    }

    public void paint(final Graphics2D g) {
        paint(g, false);
    }

    /** Edges here carry no labels: nothing to paint. */
    public void paintLabel(final Graphics2D g) {
    }

    /** Gathers this edge into the hint of the paint to come. */
    public void applyHint(final RenderingHintValue hint) {
        hint.add(this);
    }

    // the ends' points, as offsets from the centres of the end nodes (ORIGIN: the centre)
    private Point2 sourcePoint = Point2.ORIGIN;
    private Point2 targetPoint = Point2.ORIGIN;

    public void setSourcePoint(final Point2 p) {
        sourcePoint = p;
    }

    public void setTargetPoint(final Point2 p) {
        targetPoint = p;
    }
}
