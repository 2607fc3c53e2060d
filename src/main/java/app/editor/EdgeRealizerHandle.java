package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import app.reflect.Edge2;

/**
 * How an edge of a GraphView looks: a polyline from the source centre through the bends to the
 * target centre, with an arrow at the target.
 */
public class EdgeRealizerHandle {
    Edge2 edge;
    GraphView graph;
    private final ArrayList bends = new ArrayList();
    private Color lineColor = Color.black;

    public EdgeRealizerHandle() {
    }

    public Edge2 getEdge() {
        return edge;
    }

    public void appendBend(final double x, final double y) {
        bends.add(new Point2D.Double(x, y));
    }

    public int bendCount() {
        return bends.size();
    }

    public Point2D getBend(final int i) {
        return (Point2D) bends.get(i);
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
        final EdgeRealizerHandle r = new EdgeRealizerHandle();
        r.bends.addAll(bends);
        r.lineColor = lineColor;
        return r;
    }

    /**
     * The path in world coordinates through the ends' centres and the bends.
     */
    public GeneralPath getPath() {
        final NodeRealizerImplHandle s = graph.getRealizer(edge.source());
        final NodeRealizerImplHandle t = graph.getRealizer(edge.target());
        final GeneralPath p = new GeneralPath();
        p.moveTo((float) s.getCenterX(), (float) s.getCenterY());
        for (Object o : bends) {
            final Point2D b = (Point2D) o;
            p.lineTo((float) b.getX(), (float) b.getY());
        }
        p.lineTo((float) t.getCenterX(), (float) t.getCenterY());
        return p;
    }

    public void paint(final Graphics2D g, final boolean selected) {
        g.setColor(lineColor);
        g.setStroke(new BasicStroke(selected ? 3f : 1f));
        g.draw(getPath());
        g.setStroke(new BasicStroke(1f));
        final NodeRealizerImplHandle t = graph.getRealizer(edge.target());
        final Point2D from = bends.isEmpty()
                ? new Point2D.Double(graph.getRealizer(edge.source()).getCenterX(),
                        graph.getRealizer(edge.source()).getCenterY())
                : (Point2D) bends.get(bends.size() - 1);
        // the arrow tip sits where the last segment enters the target box
        final double dx = t.getCenterX() - from.getX();
        final double dy = t.getCenterY() - from.getY();
        final double len = Math.hypot(dx, dy);
        if (len < 1e-9) {
            return;
        }
        final double ux = dx / len;
        final double uy = dy / len;
        final double tx = Math.abs(ux) < 1e-9 ? Double.MAX_VALUE : t.getWidth() / 2 / Math.abs(ux);
        final double ty = Math.abs(uy) < 1e-9 ? Double.MAX_VALUE : t.getHeight() / 2 / Math.abs(uy);
        final double d = Math.min(tx, ty);
        final double px = t.getCenterX() - ux * d;
        final double py = t.getCenterY() - uy * d;
        g.draw(new Line2D.Double(px, py, px - ux * 8 - uy * 4, py - uy * 8 + ux * 4));
        g.draw(new Line2D.Double(px, py, px - ux * 8 + uy * 4, py - uy * 8 - ux * 4));
    }

    /**
     * Whether the point lies within the given distance of the path.
     */
    public boolean intersects(final double x, final double y, final double eps) {
        final NodeRealizerImplHandle s = graph.getRealizer(edge.source());
        final NodeRealizerImplHandle t = graph.getRealizer(edge.target());
        double px = s.getCenterX();
        double py = s.getCenterY();
        final ArrayList pts = new ArrayList(bends);
        pts.add(new Point2D.Double(t.getCenterX(), t.getCenterY()));
        for (Object o : pts) {
            final Point2D q = (Point2D) o;
            if (Line2D.ptSegDist(px, py, q.getX(), q.getY(), x, y) <= eps) {
                return true;
            }
            px = q.getX();
            py = q.getY();
        }
        return false;
    }
}
