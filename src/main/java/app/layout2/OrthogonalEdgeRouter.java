/*
 * Routes self-loops as orthogonal bend chains around their own node. The constructor collects
 * every self-loop. resetEdges hides the loops in the graph, and flushEdges reinserts them with
 * cleared bends. distributeEdges files each loop in its source node's cell and in per-side port
 * placements. spreadPorts takes offsets from those same placements. routeEdges computes the end
 * points and the bend points and appends them to each edge path. The cells are shared state, keyed
 * by node and created on first use by cellOf.
 */
package app.layout2;

import app.mirira.GraphModelBase;
import app.mirira.EdgePath;
import app.mirira.PortConstraintKeys;
import app.mirira.PortInfo;
import app.geom.Point2;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.reflect.PointList;

import java.util.Comparator;
import java.util.HashMap;

class OrthogonalEdgeRouter {
    private GraphModelBase graph;
    private NodeSet edges;
    private java.util.Map cells;
    private SideMath orientation;
    private double offset;
    private double spacing = 20;

    /**
     * Unit step outward for each side index: 0 is (0,-1), 1 is (1,0), 2 is (0,1), 3 is (-1,0). A
     * point moves by DIR * d, so side 1 with d = 5 takes (10,0) to (15,0).
     */
    private static final double[] DIR_X = {0, 1, 0, -1};
    private static final double[] DIR_Y = {-1, 0, 1, 0};

    public OrthogonalEdgeRouter(GraphModelBase model, SideMath orient) {
        this.orientation = orient;
        graph = model;
        edges = new NodeSet();
        cells = new HashMap();

        // collect self-loops
        for (EdgeCursor ec = model.edges(); ec.ok(); ec.next()) {
            // Only self-loops are kept. A graph without any leaves the set empty, and hasEdges
            // then returns false.
            if (ec.edge().isSelfLoop())
                edges.add(ec.edge());
        }
    }

    public void setSpacing(double s) {
        spacing = s;
    }

    public boolean hasEdges() {
        return edges.size() > 0;
    }

    public void resetEdges() {
        for (NodeCursor ec = edges.firstCell(); ec != null; ec = ec.next()) {
            // Hides every collected loop from the graph. flushEdges puts them back.
            graph.hideEdge((Edge2) ec.value());
        }
    }

    public void flushEdges() {
        for (NodeCursor cursor = edges.firstCell(); cursor != null; cursor = cursor.next()) {
            graph.reinsertEdge((Edge2) cursor.value());
            // Bends are cleared right after reinsertion, so each loop returns with no bend points.
            // routeEdges then appends onto an empty path.
            graph.getEdgePath(cursor.value()).clearBends();
        }
    }

    public void release() {
        // After this, every method that reads graph, edges or cells fails, so release must be the
        // last call.
        graph = null;
        edges = null;
        cells = null;
        orientation = null;
    }

    // returns the cell of a node, creating it on first use
    public NodeCell cellOf(NodeHandle node) {
        // The cell is built from the node box at first request. Later moves of the node show up
        // only when routeEdges calls setNodeLayout.
        NodeCell r = (NodeCell) cells.get(node);
        if (r == null) {
            r = new NodeCell(graph.getNodeBox(node));
            cells.put(node, r);
        }
        return r;
    }

    /**
     * Unlike cellOf, this creates nothing. routeEdges relies on that to skip nodes that have no
     * loops.
     */
    public boolean hasCell(NodeHandle node) {
        return cells.containsKey(node);
    }

    /**
     * Every loop is added to the point table of its source node's cell. Only loop ends without a
     * strong port constraint are also added to a corner placement.
     */
    public void distributeEdges() {
        for (NodeCursor ec = edges.firstCell(); ec != null; ec = ec.next()) {
            Edge2 edge = (Edge2) ec.value();
            NodeCell cell = cellOf(edge.source());
            cell.pointTable.add(edge);
            PortInfo src = sourceSideOf(edge);
            PortInfo dst = targetSideOf(edge);
            boolean srcWeak = !src.isStrong();
            boolean dstWeak = !dst.isStrong();
            int srcSide = SideMath.sideIndex(src.getSide(), 2);
            int dstSide = SideMath.sideIndex(dst.getSide(), 0);
            // This is the number of side steps from the source side to the target side, modulo 4.
            // Adding 4 keeps the value non-negative before the mask. Source 3 and target 1 give
            // (1+4-3)&3 = 2 (opposite sides). Source 3 and target 0 give 1. Equal sides give 0.
            int sideDelta = (dstSide + 4 - srcSide) & 3;
            // Source end: delta 0 uses corner C, 1 and 2 use corner B, and 3 uses corner A of the
            // source side. For the target end below, the choice of A and B is swapped, so both
            // ends of a loop land in the placements that routeEdges later reads.
            if (srcWeak) {
                switch (sideDelta) {
                    case 0:
                        cell.getCornerC(srcSide).items.add(edge);
                        break;
                    case 1:
                    case 2:
                        cell.getCornerB(srcSide).items.add(edge);
                        break;
                    case 3:
                        cell.getCornerA(srcSide).items.add(edge);
                        break;
                }
            }
            if (dstWeak) {
                switch (sideDelta) {
                    case 0:
                        cell.getCornerC(dstSide).items.add(edge);
                        break;
                    case 1:
                    case 2:
                        cell.getCornerA(dstSide).items.add(edge);
                        break;
                    case 3:
                        cell.getCornerB(dstSide).items.add(edge);
                        break;
                }
            }
            // The table is re-sorted with edgeOrder after every insertion, so it is in that order
            // once the loop ends.
            cell.pointTable.sort(edgeOrder);
        }
    }

    /**
     * Walks the node's loops in point-table order and calls nextOffset on the corner placements
     * that routeEdges later uses. This happens for every loop, whether its ends are strong or
     * weak. Delta 2 also balances the side between the two ends, (srcSide+1)&3.
     */
    public void spreadPorts(NodeHandle node) {
        NodeCell cell = cellOf(node);
        for (NodeCursor ec = cell.pointTable.firstCell(); ec != null; ec = ec.next()) {
            Edge2 edge = (Edge2) ec.value();
            PortInfo src = sourceSideOf(edge);
            PortInfo dst = targetSideOf(edge);
            int srcSide = SideMath.sideIndex(src.getSide(), 2);
            int dstSide = SideMath.sideIndex(dst.getSide(), 0);
            int sideDelta = (dstSide + 4 - srcSide) & 3;
            switch (sideDelta) {
                case 0:
                    cell.getCornerC(srcSide).nextOffset();
                    break;
                case 1:
                    cell.getCornerB(srcSide).nextOffset();
                    cell.getCornerA(dstSide).nextOffset();
                    break;
                case 2:
                    cell.getCornerB(srcSide).nextOffset();
                    cell.balanceCells((srcSide + 1) & 3);
                    cell.getCornerA(dstSide).nextOffset();
                    break;
                case 3:
                    cell.getCornerA(srcSide).nextOffset();
                    cell.getCornerB(dstSide).nextOffset();
                    break;
            }
        }
    }

    /**
     * For each node with a cell, this refreshes the cell from the current node box and lays out
     * its ports. It then builds, for each loop, p1 and p2 (the end points on the node sides), p3
     * and p4 (the same points pushed outward), and any middle bends.
     */
    public void routeEdges() {
        for (NodeCursorHandle ncu = graph.nodes(); ncu.ok(); ncu.next()) {
            NodeHandle node = ncu.node();
            if (!hasCell(node)) continue;
            NodeCell cell = cellOf(node);
            cell.setNodeLayout(graph.getNodeBox(node));
            cell.layoutPorts();

            // build the bend points of each self-loop
            PointList pt = new PointList();
            for (NodeCursor ec = cell.pointTable.firstCell(); ec != null; ec = ec.next()) {
                Edge2 edge = (Edge2) ec.value();
                // pt is shared across the loops of a node and is emptied for each edge.
                pt.clear();
                PortInfo src = sourceSideOf(edge);
                PortInfo dst = targetSideOf(edge);
                boolean srcWeak = !src.isStrong();
                boolean dstWeak = !dst.isStrong();
                int srcSide = SideMath.sideIndex(src.getSide(), 2);
                int dstSide = SideMath.sideIndex(dst.getSide(), 0);
                double ex1, ey1, ex2, ey2, ls, lt;
                Point2 p1 = null, p2 = null, p3 = null, p4 = null;
                int sideDelta = (dstSide + 4 - srcSide) & 3;

                // source point
                if (srcWeak) {
                    // take the next position on the node side
                    switch (sideDelta) {
                        case 0: {
                            PortPlacement port = cell.getCornerC(srcSide);
                            p1 = port.pointAt(port.nextPosition(), 0);
                            break;
                        }
                        case 1:
                        case 2: {
                            PortPlacement port = cell.getCornerB(srcSide);
                            p1 = port.pointAt(port.nextPosition(), 0);
                            break;
                        }
                        case 3: {
                            PortPlacement port = cell.getCornerA(srcSide);
                            p1 = port.pointAt(port.nextPosition(), 0);
                            break;
                        }
                    }
                    graph.setEdgeSourcePoint(edge, p1);
                } else {
                    // keep the current point, aligned with the side
                    p1 = graph.getEdgeSourcePoint(edge);
                    // A strong source keeps its point but is snapped onto the side line. Odd sides
                    // fix x to the corner's originX, and even sides fix y to originY. Side 1 with
                    // point (12,40) and originX 30 gives (30,40). This snapped point is not
                    // written back to the graph.
                    if ((srcSide & 1) == 1) {
                        p1 = new Point2(cell.getCornerC(srcSide).originX, p1.y);
                    } else {
                        p1 = new Point2(p1.x, cell.getCornerC(srcSide).originY);
                    }
                }
                if (dstWeak) {
                    switch (sideDelta) {
                        case 0: {
                            PortPlacement port = cell.getCornerC(dstSide);
                            p2 = port.pointAt(port.nextPosition(), 0);
                            break;
                        }
                        case 1:
                        case 2: {
                            PortPlacement port = cell.getCornerA(dstSide);
                            p2 = port.pointAt(port.nextPosition(), 0);
                            break;
                        }
                        case 3: {
                            PortPlacement port = cell.getCornerB(dstSide);
                            p2 = port.pointAt(port.nextPosition(), 0);
                            break;
                        }
                    }
                    graph.setEdgeTargetPoint(edge, p2);
                } else {
                    // keep the current point, aligned with the side
                    p2 = graph.getEdgeTargetPoint(edge);
                    if ((dstSide & 1) == 1) {
                        p2 = new Point2(cell.getCornerC(dstSide).originX, p2.y);
                    } else {
                        p2 = new Point2(p2.x, cell.getCornerC(dstSide).originY);
                    }
                }
                // Delta 0 (both ends on one side) uses a single offset d for both ends, so the
                // outer leg runs parallel to the side. d is also set as the port's lower bound.
                // Side 0 with p1 = (10,0), p2 = (20,0) and d = 8 gives p3 = (10,-8) and p4 =
                // (20,-8), with no middle bend.
                switch (sideDelta) {
                    case 0: {
                        PortPlacement port = cell.getCornerC(srcSide);
                        double d = port.nextOffset();
                        port.setLowerBound(d);
                        ex1 = p1.x + DIR_X[srcSide] * d;
                        ey1 = p1.y + DIR_Y[srcSide] * d;
                        ex2 = p2.x + DIR_X[dstSide] * d;
                        ey2 = p2.y + DIR_Y[dstSide] * d;
                        p3 = new Point2(ex1, ey1);
                        p4 = new Point2(ex2, ey2);
                        break;
                    }
                    case 1: {
                        double d1 = cell.getCornerB(srcSide).nextOffset();
                        ex1 = p1.x + DIR_X[srcSide] * d1;
                        ey1 = p1.y + DIR_Y[srcSide] * d1;
                        p3 = new Point2(ex1, ey1);
                        double d2 = cell.getCornerA(dstSide).nextOffset();
                        ex2 = p2.x + DIR_X[dstSide] * d2;
                        ey2 = p2.y + DIR_Y[dstSide] * d2;
                        p4 = new Point2(ex2, ey2);
                        // Adjacent sides need one corner bend. An even source side keeps p3's y
                        // and p4's x. Source 0 and target 1 with p3 = (10,-8) and p4 = (38,20)
                        // give the corner (38,-8).
                        if ((srcSide & 1) == 0) {
                            pt.add(new Point2(p4.x, p3.y));
                        } else {
                            pt.add(new Point2(p3.x, p4.y));
                        }
                        break;
                    }
                    case 2: {
                        // Opposite sides go around the side between them. balanceCells gives a
                        // distance on that side. An even middle side turns it into a y line lt,
                        // reached by vertical moves from p3 and p4. An odd middle side turns it
                        // into an x line ls.
                        int midSide = (srcSide + 1) & 3;
                        double d1 = cell.getCornerB(srcSide).nextOffset();
                        ex1 = p1.x + DIR_X[srcSide] * d1;
                        ey1 = p1.y + DIR_Y[srcSide] * d1;
                        p3 = new Point2(ex1, ey1);
                        double d2 = cell.getCornerA(dstSide).nextOffset();
                        ex2 = p2.x + DIR_X[dstSide] * d2;
                        ey2 = p2.y + DIR_Y[dstSide] * d2;
                        p4 = new Point2(ex2, ey2);
                        PortPlacement port = cell.getCornerA(midSide);
                        double d = cell.balanceCells(midSide);
                        if ((midSide & 1) == 0) {
                            lt = port.getSideCoordinate(0, d);
                            pt.add(new Point2(p3.x, lt));
                            pt.add(new Point2(p4.x, lt));
                        } else {
                            ls = port.getAbsolute(0, d);
                            pt.add(new Point2(ls, p3.y));
                            pt.add(new Point2(ls, p4.y));
                        }
                        break;
                    }
                    case 3: {
                        double d1 = cell.getCornerA(srcSide).nextOffset();
                        ex1 = p1.x + DIR_X[srcSide] * d1;
                        ey1 = p1.y + DIR_Y[srcSide] * d1;
                        p3 = new Point2(ex1, ey1);
                        double d2 = cell.getCornerB(dstSide).nextOffset();
                        ex2 = p2.x + DIR_X[dstSide] * d2;
                        ey2 = p2.y + DIR_Y[dstSide] * d2;
                        p4 = new Point2(ex2, ey2);
                        if ((srcSide & 1) == 0) {
                            pt.add(new Point2(p4.x, p3.y));
                        } else {
                            pt.add(new Point2(p3.x, p4.y));
                        }
                        break;
                    }
                }
                // The final bend order is p3, then any middle bends, then p4.
                pt.addFirst(p3);
                pt.addLast(p4);
                EdgePath pointSink = graph.getEdgePath(edge);
                for (NodeCursor cursor = pt.firstCell(); cursor != null; cursor = cursor.next()) {
                    Point2 point = (Point2) cursor.value();
                    // Bends are appended to the path's existing ones, not replacing them.
                    pointSink.addBend(point.x, point.y);
                }
            }
        }
    }

    /**
     * Uses the edge's source constraint when it has a definite side. Otherwise the side comes from
     * the target constraint. A missing target map, or a missing or any-side target, gives code 1.
     * A west, north, east or south target gives the same side's code. If none of the four tests
     * match, the original info is returned, which may be null or any-side.
     */
    PortInfo sourceSideOf(Edge2 edge) {
        DataMap sp = graph.getDataMap(PortConstraintKeys.SOURCE_KEY);
        PortInfo info = null;
        if (sp != null) info = (PortInfo) sp.get(edge);
        if (info == null || info.isAnySide()) {
            DataMap tp = graph.getDataMap(PortConstraintKeys.TARGET_KEY);
            if (tp != null) {
                PortInfo other = (PortInfo) tp.get(edge);
                if (other == null || other.isAnySide()) return PortInfo.create((byte) 1);
                if (other.isAtWest())
                    return PortInfo.create((byte) 8);
                else if (other.isAtNorth())
                    return PortInfo.create((byte) 1);
                else if (other.isAtEast())
                    return PortInfo.create((byte) 4);
                else if (other.isAtSouth())
                    return PortInfo.create((byte) 2);
            } else return PortInfo.create((byte) 1);
        }
        return info;
    }

    /**
     * Mirror of sourceSideOf with the maps swapped. The default code here is 8 instead of 1.
     */
    PortInfo targetSideOf(Edge2 edge) {
        DataMap tp = graph.getDataMap(PortConstraintKeys.TARGET_KEY);
        PortInfo info = null;
        if (tp != null) info = (PortInfo) tp.get(edge);
        if (info == null || info.isAnySide()) {
            DataMap sp = graph.getDataMap(PortConstraintKeys.SOURCE_KEY);
            if (sp != null) {
                PortInfo other = (PortInfo) sp.get(edge);
                if (other == null || other.isAnySide()) return PortInfo.create((byte) 8);
                if (other.isAtWest())
                    return PortInfo.create((byte) 8);
                else if (other.isAtNorth())
                    return PortInfo.create((byte) 1);
                else if (other.isAtEast())
                    return PortInfo.create((byte) 4);
                else if (other.isAtSouth())
                    return PortInfo.create((byte) 2);
            } else return PortInfo.create((byte) 8);
        }
        return info;
    }

    public void setOffset(double d) {
        offset = d;
    }

    /**
     * Built with this router as its argument. The field initializer runs before the constructor
     * body.
     */
    private Comparator edgeOrder =
            new RouteOrderComparator(this);
}
