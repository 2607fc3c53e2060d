/*
 * Places the graph's nodes on concentric rings and routes the edges between them. Rings groups the
 * nodes breadth-first from the center nodes and serves as the source, layers and sinks for
 * LaneWrapper, whose lanes hold one LayoutNode per ring position. doLayout gives each lane a
 * radius band and each node an angle, sets the node centers, and records a NodeState for every
 * placed graph node. It then routes every edge except self-loops through the lanes with the router
 * chosen by setEdgeStyle.
 */
package app.graph.curved;

import app.geom.Point2;
import app.graph.layout.ordering.RouteEntry;
import app.layout.ordering.NodeSlot;
import app.layout.ordering.NodeSource;
import app.layout.ordering.RouteSet;
import app.layout.ordering.RouteSink;
import app.layout.ordering.RouteSource;
import app.mirira.EdgePath;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;
import app.reflect.PointList;
import app.util.ValueMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Radial layout: the center nodes sit in the middle, every other node on the ring of its distance
 * from them, and the edges are routed through the rings in polar coordinates.
 *
 * @see NodeState
 */
public class CurvedLayout implements Layouter
{

    public static final int LINEAR = 0;
    public static final int ARC = 1;
    public static final int SMOOTH = 2;

    public void setCenterNodes(List nodes)
    {
        centerNodes = nodes;
    }

    public void setRingDistance(double distance)
    {
        ringDistance = distance;
    }

    public void setEdgeStyle(int style)
    {
        // LINEAR and SMOOTH choose their own routers; any other value, ARC included, gives an
        // ArcRouter.
        router = style == LINEAR ? new LinearRouter() : style == SMOOTH ? (PathSolver)new SmoothRouter() : new ArcRouter();
    }

    public NodeState getNodeState(NodeHandle node)
    {
        return states.get(node);
    }

    public boolean canLayout(GraphModelBase graph)
    {
        return true;
    }

    public void doLayout(GraphModelBase graph)
    {
        // The states are rebuilt on every run, so getNodeState reflects only the last layout.
        states.clear();
        Rings rings = new Rings(new CenterNodeFilter(this, centerNodes));
        LaneWrapper wrapper = new LaneWrapper(rings);
        wrapper.layout(graph, rings, rings, rings);
        RouteLane lanes[] = wrapper.getLanes();
        Map<NodeHandle, LayoutNode> items = new HashMap<>();
        for(int i = 0; i < lanes.length; i++)
        {
            List<LayoutNode> lane = new ArrayList<>();
            for(NodeCursor c = lanes[i].firstCursor(); c != null; c = c.next())
            {
                LayoutNode n = (LayoutNode)c.value();
                if(n instanceof NodeItem)
                    n.height = graph.getNodeHeight(((NodeItem)n).getNode());
                lane.add(n);
            }
            // The band's half width comes from the height of whichever node NodeHeightComparator
            // puts first.
            Collections.sort(lane, new NodeHeightComparator(this));
            double r = i * ringDistance;
            // The radius grows with the lane index. With ringDistance 60, lane 2 lies at r = 120,
            // and a first node of height 30 makes the band run from 105 to 135. Lane 0 and empty
            // lanes get a band of zero width.
            double half = lane.isEmpty() || i == 0 ? 0.0D : 0.5D * lane.get(0).height;
            lanes[i].setMinX(r - half);
            lanes[i].setMaxX(r + half);
            Collections.sort(lane, new NodeIndexComparator(this));
            for(LayoutNode n : lane)
            {
                // The angle comes from the node's order, not its position in the sorted list:
                // order 1 in a lane of 4 gives π/2.
                n.angle = 2D * Math.PI * n.order / lane.size();
                // Only lane nodes standing for graph nodes are placed and recorded; other lane
                // nodes keep just their angle.
                if(!(n instanceof NodeItem))
                    continue;
                NodeHandle node = ((NodeItem)n).getNode();
                Point2 center = PolarPoint.toCartesian(r, n.angle);
                graph.setNodeCenter(node, center);
                NodeState state = new NodeState();
                state.index = n.order;
                state.x = r;
                state.point = center;
                state.width = graph.getNodeWidth(node);
                state.height = n.height;
                states.put(node, state);
                items.put(node, n);
            }
        }
        for(EdgeCursor ec = graph.edges(); ec.ok(); ec.next())
        {
            Edge2 e = ec.edge();
            EdgePath path = graph.getEdgePath(e);
            // Every edge loses its old bends first, so self-loops, which are skipped, end up with
            // a straight path.
            path.clearBends();
            if(e.source() == e.target())
                continue;
            // The route runs from the source's lane node to the target's, and its points are added
            // as bends in order.
            List route = router.route(List.of(items.get(e.source()), items.get(e.target())), lanes);
            for(Object p : route)
                path.addBend(((Point2)p).getX(), ((Point2)p).getY());
        }
    }

    // Breadth-first rings from the center nodes; nodes not reached start the next ring.
    private static class Rings implements RouteSource, RouteSet, NodeSource, RouteSink, NodeSlot
    {

        Rings(ValueMap center)
        {
            this.center = center;
        }

        public void layout(GraphModelBase dest, RouteSet routes, NodeSource nodes, RouteSink edges)
        {
            // The seen map marks a node as soon as it joins any ring, so each node lands in
            // exactly one ring.
            Map<NodeHandle, Boolean> seen = new HashMap<>();
            PointList ring = new PointList();
            NodeHandle all[] = dest.nodeArray();
            for(NodeHandle n : all)
                if(center.getBool(n) && seen.put(n, true) == null)
                    ring.add(n);
            int next = 0;
            // Path a-b-c with center a gives the rings {a} and {b} here, and {c} after the loop.
            while(seen.size() < all.length)
            {
                // When no center node exists or the current part of the graph is used up, the
                // first unseen node in array order starts a new ring. next only moves forward,
                // because every node before it has already been seen.
                if(ring.isEmpty())
                {
                    while(seen.containsKey(all[next]))
                        next++;
                    seen.put(all[next], true);
                    ring.add(all[next]);
                }
                rings.add(ring);
                PointList outer = new PointList();
                for(NodeCursor c = ring.head(); c != null; c = c.next())
                    for(EdgeCursor ec = ((NodeHandle)c.value()).edges(); ec.ok(); ec.next())
                    {
                        NodeHandle o = ec.edge().opposite((NodeHandle)c.value());
                        if(seen.put(o, true) == null)
                            outer.add(o);
                    }
                ring = outer;
            }
            // The outer ring found in the last pass, or the center ring when the center nodes
            // already cover the whole graph, is added here.
            if(!ring.isEmpty())
                rings.add(ring);
        }

        public int size()
        {
            return rings.size();
        }

        public RouteEntry get(final int i)
        {
            // The entry reads its ring only when nodes() is called, giving ring i with kind 0.
            return new RouteEntry() {
                public int kind()
                {
                    return 0;
                }

                public PointList nodes()
                {
                    return rings.get(i);
                }
            };
        }

        public NodeSlot slotOf(NodeHandle node)
        {
            return this;
        }

        public int kind()
        {
            return 0;
        }

        public Edge2 edge()
        {
            return null;
        }

        private final ValueMap center;
        private final List<PointList> rings = new ArrayList<>();
    }

    /**
     * The defaults are no center nodes, 60 between rings, and arc routing.
     */
    private List centerNodes = Collections.EMPTY_LIST;
    private double ringDistance = 60.0D;
    private PathSolver router = new ArcRouter();
    private final Map<NodeHandle, NodeState> states = new HashMap<>();
}
