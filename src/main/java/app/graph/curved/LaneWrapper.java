/*
 * Wraps another RouteSource, runs its layout first, and then derives one RouteLane per qualifying
 * route entry. Each lane is filled with NodeItem or ChildNode objects according to each node's
 * slot kind. The lanes stay available through getLanes until clearLanes resets them to null. They
 * are also null before the first layout call.
 */
package app.graph.curved;

import app.mirira.GraphModelBase;
import app.layout.ordering.NodeSlot;
import app.layout.ordering.NodeSource;
import app.graph.layout.ordering.RouteEntry;
import app.layout.ordering.RouteSet;
import app.layout.ordering.RouteSink;
import app.layout.ordering.RouteSource;
import app.reflect.Edge2;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;

class LaneWrapper implements RouteSource
{

    public LaneWrapper(RouteSource inner)
    {
        this.inner = inner;
    }

    public RouteSource getInner()
    {
        return inner;
    }

    public RouteLane[] getLanes()
    {
        return lanes;
    }

    public void clearLanes()
    {
        lanes = null;
    }

    public void layout(GraphModelBase dest, RouteSet routes, NodeSource nodes, RouteSink edges)
    {
        inner.layout(dest, routes, nodes, edges);
        // The empty case is handled here because countRoots reads entry 0.
        if(routes.size() == 0)
        {
            lanes = new RouteLane[0];
        } else
        {
            lanes = buildLanes(routes, nodes);
        }
    }

    /**
     * Entries of kind 2 or 3 get no lane. If the first entry holds exactly one kind-0 node, lanes
     * start at index 0. Otherwise lane 0 is a placeholder boundary. For example, entry kinds [0,
     * 2, 1] with two kind-0 nodes in entry 0 give 3 lanes, and entries 0 and 2 become lanes 1 and
     * 2.
     */
    private static RouteLane[] buildLanes(RouteSet routes, NodeSource nodes)
    {
        int nNodes = countNodes(routes);
        int nRoots = countRoots(routes, nodes);
        boolean noAssoc = nRoots == 1;
        RouteLane lanes[];
        int i;
            if(noAssoc)
            {
                lanes = new RouteLane[nNodes];
                i = 0;
            } else
            {
                lanes = new RouteLane[nNodes + 1];
                RouteLane boundary = new RouteLane(0);
                boundary.addNode(new PlaceholderNode());
                lanes[0] = boundary;
                i = 1;
            }
        RouteLane r;
        for(int i1 = 0; i1 < routes.size(); i1++)
        {
            RouteEntry row = routes.get(i1);
            if(row.kind() != 2 && row.kind() != 3)
            {
                r = new RouteLane(i);
                lanes[i] = r;
                int j = 0;
                for(NodeCursor e = row.nodes().head(); e != null; )
                {
                    NodeHandle node = (NodeHandle)e.value();
                    NodeSlot pn = nodes.slotOf(node);
                    // Slots of any other kind are skipped and do not use up an order number j.
                    if(pn.kind() == 0)
                    {
                        NodeItem nn = new NodeItem(i, j++, node);
                        r.addNode(nn);
                    } else
                    if(pn.kind() == 1)
                    {
                        Edge2 owner = pn.edge();
                        ChildNode cn = new ChildNode(i, j++, owner);
                        r.addNode(cn);
                    }
                    e = e.next();
                }

                i++;
            }
        }
        return lanes;
    }

    /**
     * Counts the route entries whose kind is not 2 or 3, which is the number of lanes they need.
     */
    private static int countNodes(RouteSet routes)
    {
        int count = 0;
        for(int i = 0; i < routes.size(); i++)
        {
            RouteEntry row = routes.get(i);
            if(row.kind() != 2 && row.kind() != 3)
            {
                count++;
            }
        }

        return count;
    }

    /**
     * Counts the kind-0 nodes in the first entry only.
     */
    private static int countRoots(RouteSet routes, NodeSource nodes)
    {
        int count = 0;
        NodeCursor e = routes.get(0).nodes().head();
        while(e != null)
        {
            NodeHandle node = (NodeHandle)e.value();
            NodeSlot slot = nodes.slotOf(node);
            if(slot.kind() == 0)
                count++;
            e = e.next();
        }
        return count;
    }

    private RouteSource inner;
    private RouteLane lanes[];
}
