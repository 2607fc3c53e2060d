/*
 * Layout stage that marks which edges to route and then hands over to the LayoutBase pass.
 * applyLayout walks all edges and selects them by the context's mode. It may reset routes and
 * route the selection, and routes again with side constraints when the graph carries fixed or
 * flexible side maps, before calling the base applyLayout. The protected hooks supply per-edge
 * values from RouteInfo records, falling back to the context's default record. Node and edge ports
 * are passed on only when the context enables them.
 */
package app.layout;

import app.mirira.LayoutBase;
import app.mirira.LayoutStage;
import app.mirira.Layouter;
import app.mirira.PortConstraintKeys;
import app.mirira.PortInfo;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.mirira.GraphModelBase;

class PortAwareLayout extends LayoutBase implements LayoutStage {
    private final DataMap routeInfo;
    private Layouter delegate;
    private final RouteContext context;

    PortAwareLayout(RouteContext context, GraphModelBase layout) {
        super(layout);
        this.context = context;
        // Read once; it may be null, in which case every edge uses the context default.
        routeInfo = layout.getDataMap(RouteContext.ROUTE_INFO_KEY);
    }

    public void applyLayout() {
        prepare();
        DataMap srcFilter = graph.getDataMap(context.sourceSelection());
        DataMap tgtFilter = graph.getDataMap(context.targetSelection());
        NodeSet selectedNodes = new NodeSet();

        EdgeCursor  ec = graph.edgeCursor();
        Edge2 edge ;

        while (ec.hasNext())    {
            edge = ec.edge();

            // Mode 0 selects every edge; with RenderFlags.MODE at 0 the remaining mode tests are
            // skipped for that edge.
            if (RouteContext.modeOf(context) == 0)   {
                markEdge(edge);
                selectedNodes.add(edge);
                if (RenderFlags.MODE == 0)  {
                    ec.next(); 
                    continue;
                }

            }

            if (RouteContext.modeOf(context) == 2)   {
                // Mode 2 looks up the source selection map by the edge itself; a missing map
                // selects nothing.
                if (srcFilter != null && srcFilter.getBool(edge))   {
                    markEdge(edge);
                    selectedNodes.add(edge);
                    if (RenderFlags.MODE == 0)  {
                        ec.next(); 
                        continue;
                    }

                }
            }

            if (RouteContext.modeOf(context) == 4)   {
                // Mode 4 looks up the target selection map by node, selecting an edge when either
                // of its end nodes is marked.
                if (tgtFilter != null &&
                        (tgtFilter.getBool(edge.sourceNode()) || tgtFilter.getBool(edge.targetNode())))   {
                    markEdge(edge);
                    selectedNodes.add(edge);
                }
            }

            ec.next(); 
            if (RenderFlags.MODE == 0)  {
                continue;
            }
        }

        boolean rerouteAll = context.isBroadcast();

        // Broadcast contexts reset routes first, then route only the collected selection.
        if (rerouteAll)   {
            resetRoutes();
            routeEdges(selectedNodes);
        }


        DataMap fixedPorts = graph.getDataMap(PortConstraintKeys.FIXED_SIDES);
        DataMap flexPorts = graph.getDataMap(PortConstraintKeys.FLEXIBLE_SIDES);

        // Either side map alone triggers routing; the other is passed as null.
        if (fixedPorts != null || flexPorts != null) {
            routeEdges(selectedNodes, fixedPorts, flexPorts);
        }

        super.applyLayout();
    }

    protected double getStartOffset(Edge2 edge) {
        return resolveRouteData(edge).startOffset();
    }

    protected double getEndOffset(Edge2 edge) {
        return resolveRouteData(edge).endOffset();
    }

    protected double getMinLength(Edge2 edge) {
        return resolveRouteData(edge).minLength();
    }

    protected double getNodeSpacing(NodeHandle node) {
        return 0;
    }

    protected double getWeight(Edge2 edge) {
        return resolveRouteData(edge).weight();
    }

    protected boolean isFixed(Edge2 edge) {
        return resolveRouteData(edge).isFixed();
    }

    protected boolean isFlexible(Edge2 edge) {
        return isFlexibleEdge(edge);
    }

    /**
     * Reverse bending is always refused; forward bending follows the edge's RouteInfo.
     */
    protected boolean canBend(Edge2 edge, boolean reverse) {
        if (reverse) return false;
        
        RouteInfo rd = resolveRouteData(edge);
        return rd.canBend();
    }

    protected double getMaxLength(Edge2 edge) {
        RouteInfo rd = resolveRouteData(edge);
        return rd.maxLength();
    }

    /**
     * sideA answers for the source end, sideB for the target end.
     */
    protected byte getSide(Edge2 edge, boolean source) {
        RouteInfo ri = resolveRouteData(edge);
        return source ? ri.sideA() : ri.sideB();
    }


    /**
     * Falls back to the context default both when the map is absent and when this edge has no
     * entry.
     */
    private RouteInfo resolveRouteData(Edge2 edge) {
        if (routeInfo == null) return context.defaultInfo();
        RouteInfo data = (RouteInfo) routeInfo.get(edge);
        return data != null ? data : context.defaultInfo();
    }


    /**
     * Defers to the base ports only when the context is ported; otherwise it returns null.
     */
    protected PortInfo[] getNodePorts(NodeHandle node) {
        if (context.isPorted()) {
            return super.getNodePorts(node);
        } else return null;
    }

    protected PortInfo[] getEdgePorts(Edge2 edge) {
        if (context.isBroadcast()) {
            return super.getEdgePorts(edge);
        } else return null;
    }

    public void setCoreLayouter(Layouter delegate) {
        this.delegate = delegate;
    }

    public Layouter getCoreLayouter() {
        return delegate;
    }

    public boolean canLayout(GraphModelBase graph) {
        return true;
    }

    /**
     * Ignores its argument and runs applyLayout on the graph this stage already holds.
     */
    public void doLayout(GraphModelBase graph) {
        applyLayout();
    }
}
