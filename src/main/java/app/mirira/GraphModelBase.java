/*
 * Abstract graph model that derives node and edge geometry from two records supplied by
 * subclasses: a NodeSize box per node and an EdgePath per edge. Node getters and setters read or
 * change that box in place. Edge end points are stored as offsets from the end node's center, so a
 * moved node carries its edge ends along. The point-list methods convert between absolute routes
 * (source point, bends, target point) and the stored bends plus offsets, and getBounds aggregates
 * node boxes and bend points. The Object-typed accessors cast and forward to the abstract typed
 * ones.
 */
package app.mirira;

import app.geom.Dimension2;
import app.geom.Point2;
import app.reflect.Selection;
import app.geom.Listener;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeSet;
import app.reflect.GraphHandle;
import app.reflect.PointList;
import app.reflect.NodeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.awt.Rectangle;
import java.util.ArrayList;

public abstract class GraphModelBase extends GraphHandle implements LabelGraph {
    public static int controlFlag;
    public static int guard;
    /**
     * Stays null until the first getCachedLayout call, which fills it and reuses it afterwards.
     */
    private LayoutDataMapper cachedLayout;

    public GraphModelBase() {
    }

    /**
     * Copies base with every node selected, by passing base.nodes() as the selection.
     */
    public GraphModelBase(GraphModelBase base) {
        this(base, base.nodes());
    }

    public GraphModelBase(GraphModelBase base, Selection selection) {
        super(base, selection);
    }

    protected abstract CopyFactoryHandle createFactory();

    /**
     * Lazy creation runs only while the cache is null, so a subclass returning null from
     * createCachedLayout is called again on the next access.
     */
    LayoutDataMapper getCachedLayout() {
        if (cachedLayout == null) {
            cachedLayout = createCachedLayout();
        }
        return cachedLayout;
    }

    protected abstract LayoutDataMapper createCachedLayout();

    public abstract NodeSize getNodeBox(NodeHandle node);

    public abstract EdgePath getEdgePath(Edge2 edge);

    public abstract LabelSpec[] getNodePortArray(NodeHandle node);

    public abstract LineFeature[] getEdgeBendArray(Edge2 edge);

    public abstract NodeHandle getPortNode(LabelSpec label);

    public abstract Edge2 getBendEdge(LineFeature label);

    /**
     * The Object overloads only cast and forward; a key of the wrong type throws
     * ClassCastException.
     */
    public NodeSize getNodeBox(Object key) {
        return getNodeBox((NodeHandle) key);
    }

    public EdgePath getEdgePath(Object edge) {
        return getEdgePath((Edge2) edge);
    }

    /**
     * Forwards to getNodePortArray, so the argument must be a NodeHandle.
     */
    public LabelSpec[] getEdgeBends(Object node) {
        return getNodePortArray((NodeHandle) node);
    }

    public LineFeature[] getEdgeLabels(Object edge) {
        return getEdgeBendArray((Edge2) edge);
    }

    /**
     * The center is the box origin plus half the extent, e.g. x 10 and width 30 give 25; the Y
     * variant below works the same way with height.
     */
    public double getNodeCenterX(NodeHandle node) {
        NodeSize box = getNodeBox(node);
        return box.getX() + box.getWidth() / 2.0;
    }

    public double getNodeCenterY(NodeHandle node) {
        NodeSize box = getNodeBox(node);
        return box.getY() + box.getHeight() / 2.0;
    }

    public Point2 getNodeCenter(NodeHandle node) {
        return new Point2(getNodeCenterX(node), getNodeCenterY(node));
    }

    public double getNodeX(NodeHandle node) {
        return getNodeBox(node).getX();
    }

    public double getNodeY(NodeHandle node) {
        return getNodeBox(node).getY();
    }

    public Point2 getNodeLocation(NodeHandle node) {
        NodeSize box = getNodeBox(node);
        return new Point2(box.getX(), box.getY());
    }

    public double getNodeWidth(NodeHandle node) {
        return getNodeBox(node).getWidth();
    }

    public double getNodeHeight(NodeHandle node) {
        return getNodeBox(node).getHeight();
    }

    public Dimension2 getNodeSize(NodeHandle node) {
        return new Dimension2(getNodeWidth(node), getNodeHeight(node));
    }

    public Listener getNodeBounds(NodeHandle node) {
        return new Listener(getNodeLocation(node), getNodeSize(node));
    }

    public void setNodeCenter(NodeHandle node, Point2 point) {
        setNodeCenterXY(node, point.getX(), point.getY());
    }

    /**
     * Keeps the size and shifts the origin so the center lands on (x, y); with width 30 and x 25
     * the box starts at x 10.
     */
    public void setNodeCenterXY(NodeHandle node, double x, double y) {
        NodeSize box = getNodeBox(node);
        box.setLocation(x - box.getWidth() / 2.0, y - box.getHeight() / 2.0);
    }

    /**
     * Only the size is handed to the box; unlike setNodeCenterXY, no location is recomputed here.
     */
    public void setNodeSizeXY(NodeHandle node, double width, double height) {
        NodeSize box = getNodeBox(node);
        box.setSize(width, height);
    }

    public void setNodeSize(NodeHandle node, Dimension2 size) {
        setNodeSizeXY(node, size.getWidth(), size.getHeight());
    }

    public void setNodeLocationXY(NodeHandle node, double x, double y) {
        NodeSize box = getNodeBox(node);
        box.setLocation(x, y);
    }

    public void setNodeLocation(NodeHandle node, Point2 point) {
        setNodeLocationXY(node, point.getX(), point.getY());
    }

    /**
     * Relative move of the box origin by (dx, dy); edge ends follow because they are stored
     * relative to the center.
     */
    public void moveNode(NodeHandle node, double dx, double dy) {
        NodeSize box = getNodeBox(node);
        box.setLocation(box.getX() + dx, box.getY() + dy);
    }

    /**
     * The list holds only the bends, in path order, without the source and target points.
     */
    public PointList getEdgeBendList(Edge2 edge) {
        EdgePath path = getEdgePath(edge);
        ArrayList bends = new ArrayList(path.bendCount());
        for (int i = 0; i < path.bendCount(); i++) {
            bends.add(path.getBend(i));
        }
        return new PointList(bends);
    }

    /**
     * Same content as getEdgeBendList, added one by one to an empty PointList.
     */
    public PointList getEdgeBendPoints(Edge2 edge) {
        EdgePath path = getEdgePath(edge);
        PointList points = new PointList();
        for (int i = 0; i < path.bendCount(); i++) {
            points.add(path.getBend(i));
        }
        return points;
    }

    /**
     * Absolute route: source point, then each bend, then target point, so an edge without bends
     * yields exactly two points.
     */
    public PointList getEdgePathPoints(Edge2 edge) {
        ArrayList points = new ArrayList();
        points.add(getEdgeSourcePoint(edge));
        Selection selection = getEdgeBendList(edge).pointCursor();
        while (selection.ok()) {
            points.add(selection.current());
            selection.next();
        }
        points.add(getEdgeTargetPoint(edge));
        return new PointList(points);
    }

    /**
     * Same sequence as getEdgePathPoints, appended directly to a PointList.
     */
    public PointList getEdgePathPointList(Edge2 edge) {
        PointList points = new PointList();
        points.add(getEdgeSourcePoint(edge));
        Selection selection = getEdgeBendList(edge).pointCursor();
        while (selection.ok()) {
            points.add(selection.current());
            selection.next();
        }
        points.add(getEdgeTargetPoint(edge));
        return points;
    }

    /**
     * Inverse of getEdgePathPoints: the first point becomes the source point, the last the target
     * point, and those in between the bends. The loop stops when it reaches the last element by
     * identity, so the path needs at least two points and its last point object must not also
     * appear earlier.
     */
    public void setEdgeBendsFromPath(Edge2 edge, PointList path) {
        EdgePath target = getEdgePath(edge);
        // Old bends are dropped first, so the new ones are not appended to them.
        target.clearBends();
        Selection iterator = path.pointCursor();
        setEdgeSourcePoint(edge, iterator.point());
        Point2 end = (Point2) path.last();
        iterator.next();
        while (iterator.current() != end) {
            Point2 point = iterator.point();
            target.addBend(point.getX(), point.getY());
            iterator.next();
        }
        setEdgeTargetPoint(edge, end);
    }

    /**
     * Same procedure as setEdgeBendsFromPath, but walks the plain cursor and casts each element to
     * Point2.
     */
    public void setEdgeBendsFromPoints(Edge2 edge, PointList points) {
        EdgePath target = getEdgePath(edge);
        target.clearBends();
        Selection iterator = points.cursor();
        setEdgeSourcePoint(edge, (Point2) iterator.current());
        Point2 end = (Point2) points.last();
        iterator.next();
        while (iterator.current() != end) {
            Point2 point = (Point2) iterator.current();
            target.addBend(point.getX(), point.getY());
            iterator.next();
        }
        setEdgeTargetPoint(edge, end);
    }

    /**
     * Replaces the bends only; the end offsets stay as they were, unlike in the path variants
     * above.
     */
    public void setEdgeBendsFromList(Edge2 edge, PointList bends) {
        EdgePath target = getEdgePath(edge);
        target.clearBends();
        Selection iterator = bends.pointCursor();
        while (iterator.ok()) {
            Point2 point = iterator.point();
            target.addBend(point.getX(), point.getY());
            iterator.next();
        }
    }

    /**
     * Walks the list's cells directly instead of a cursor; the result matches
     * setEdgeBendsFromList.
     */
    public void setEdgeBendsFromSeq(Edge2 edge, PointList seq) {
        EdgePath target = getEdgePath(edge);
        target.clearBends();
        NodeCursor current = seq.firstCell();
        while (current != null) {
            Point2 point = (Point2) current.getValue();
            target.addBend(point.getX(), point.getY());
            current = current.next();
        }
    }

    /**
     * Re-wires the edge to new end nodes.
     */
    public void setEdgeStartAndEnd(Edge2 edge, NodeHandle source, NodeHandle target) {
        changeEdge(edge, source, target);
    }

    /**
     * Takes absolute points and stores them as offsets from the current centers of the end nodes.
     */
    public void setEdgeStartAndEnd(Edge2 edge, Point2 start, Point2 end) {
        setEdgeSourcePoint(edge, start);
        setEdgeTargetPoint(edge, end);
    }

    /**
     * Returns the stored offset relative to the source node center, not an absolute point; it may
     * be null, which getEdgeSourcePoint treats as the center itself.
     */
    public Point2 getEdgeStart(Edge2 edge) {
        return getEdgePath(edge).getSourceOffset();
    }

    public Point2 getEdgeEnd(Edge2 edge) {
        return getEdgePath(edge).getTargetOffset();
    }

    /**
     * Stores the point unchanged as a relative offset; setEdgeSourcePoint is the call for absolute
     * coordinates.
     */
    public void setEdgeStart(Edge2 edge, Point2 start) {
        getEdgePath(edge).setSourceOffset(start);
    }

    public void setEdgeEnd(Edge2 edge, Point2 end) {
        getEdgePath(edge).setTargetOffset(end);
    }

    /**
     * A null offset means the edge starts at the source node center. Otherwise the result is
     * center plus offset, e.g. center (25, 40) and offset (5, -10) give (30, 30).
     */
    public Point2 getEdgeSourcePoint(Edge2 edge) {
        Point2 start = getEdgePath(edge).getSourceOffset();
        if (start == null) {
            return getNodeCenter(edge.source());
        }
        return new Point2(
            getNodeCenterX(edge.source()) + start.getX(),
            getNodeCenterY(edge.source()) + start.getY()
        );
    }

    public Point2 getEdgeTargetPoint(Edge2 edge) {
        Point2 end = getEdgePath(edge).getTargetOffset();
        if (end == null) {
            return getNodeCenter(edge.target());
        }
        return new Point2(
            getNodeCenterX(edge.target()) + end.getX(),
            getNodeCenterY(edge.target()) + end.getY()
        );
    }

    /**
     * The offset is measured against the node center at call time, so a later move of the node
     * moves this end point with it.
     */
    public void setEdgeSourcePoint(Edge2 edge, Point2 point) {
        Point2 offset = new Point2(
            point.getX() - getNodeCenterX(edge.source()),
            point.getY() - getNodeCenterY(edge.source())
        );
        getEdgePath(edge).setSourceOffset(offset);
    }

    public void setEdgeTargetPoint(Edge2 edge, Point2 point) {
        Point2 offset = new Point2(
            point.getX() - getNodeCenterX(edge.target()),
            point.getY() - getNodeCenterY(edge.target())
        );
        getEdgePath(edge).setTargetOffset(offset);
    }

    public NodeSet createEdgeList() {
        return new NodeSet(edges());
    }

    /**
     * Union of node boxes and bend points; edge end points are not measured, so an end offset
     * reaching outside its node does not enlarge the result.
     */
    public Rectangle getBounds() {
        // The minimums start at the largest value so the first measured coordinate replaces them.
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        // Negative MAX_VALUE rather than Double.MIN_VALUE, because MIN_VALUE is the smallest
        // positive double and would wrongly cap negative coordinates.
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;

        NodeCursorHandle nodeCursor = nodes();
        while (nodeCursor.ok()) {
            Point2 location = getNodeLocation(nodeCursor.node());
            Dimension2 size = getNodeSize(nodeCursor.node());
            minX = Math.min(location.getX(), minX);
            minY = Math.min(location.getY(), minY);
            maxX = Math.max(location.getX() + size.getWidth(), maxX);
            maxY = Math.max(location.getY() + size.getHeight(), maxY);
            nodeCursor.next();
        }

        EdgeCursor edgeCursor = edges();
        while (edgeCursor.ok()) {
            Selection bendSelection = getEdgeBendList(edgeCursor.edge()).cursor();
            while (bendSelection.ok()) {
                Point2 point = (Point2) bendSelection.current();
                minX = Math.min(point.getX(), minX);
                minY = Math.min(point.getY(), minY);
                maxX = Math.max(point.getX(), maxX);
                maxY = Math.max(point.getY(), maxY);
                bendSelection.next();
            }
            edgeCursor.next();
        }

        // Nothing was measured: report an empty rectangle.
        if (minX == Double.MAX_VALUE && minY == Double.MAX_VALUE) {
            // A negative width and height make Rectangle.isEmpty() return true.
            return new Rectangle(0, 0, -1, -1);
        }

        // Flooring the minimum and ceiling the maximum makes the integer rectangle cover every
        // fractional coordinate, e.g. x from 2.3 to 7.6 gives left 2 and width 6.
        double left = Math.floor(minX);
        double top = Math.floor(minY);
        double right = Math.ceil(maxX);
        double bottom = Math.ceil(maxY);
        return new Rectangle((int) left, (int) top, (int) (right - left), (int) (bottom - top));
    }

    /**
     * The path from the source point through the bends to the target point.
     */
    public app.geom.PathShape getEdgePathShape(Edge2 edge) {
        return new app.geom.PathShape(getEdgePathPoints(edge));
    }

    /**
     * Drops the bends of every edge at the node.
     */
    public void clearNodeRoute(NodeHandle node) {
        for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
            getEdgePath(ec.edge()).clearBends();
        }
    }
}
