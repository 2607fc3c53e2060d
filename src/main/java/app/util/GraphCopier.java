package app.util;

import java.util.HashMap;
import java.util.Map;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

/**
 * Copies nodes of a graph, and the edges among them, into another graph through a copy factory;
 * subclasses hook into the start, each copied node, each copied edge and the end of a copy.
 */
public class GraphCopier {
    private final CopyFactoryHandle factory;

    public GraphCopier(final CopyFactoryHandle factory) {
        this.factory = factory;
    }

    /**
     * Copies the nodes of the cursor and the edges among them; returns the map from each copied
     * node to its copy.
     */
    public Map copy(final GraphHandle source, final NodeCursorHandle nodes, final GraphHandle target) {
        final Map nodeMap = new HashMap();
        final Map edgeMap = new HashMap();
        // Runs beginCopy unless a subclass overrides this without calling up.
        initializeLayout(source, target);
        // All nodes are copied before any edge, so both ends of each edge can be looked up.
        for (nodes.toFirst(); nodes.ok(); nodes.next()) {
            final NodeHandle copy = factory.copyNode(target, nodes.node());
            nodeMap.put(nodes.node(), copy);
            // Called after the node's copy is in nodeMap.
            routeEdge(nodes.node(), copy);
        }
        // Walks every source edge and keeps those with both ends copied, self-loops included.
        for (EdgeCursor c = source.edges(); c.ok(); c.next()) {
            final Edge2 e = c.edge();
            if (nodeMap.containsKey(e.source()) && nodeMap.containsKey(e.target())) {
                final Edge2 copy = factory.copyEdge(target, (NodeHandle) nodeMap.get(e.source()),
                        (NodeHandle) nodeMap.get(e.target()), e);
                edgeMap.put(e, copy);
                copyEdgeData(e, copy);
            }
        }
        // edgeMap reaches only finishCopy; the caller gets nodeMap.
        applyLayout(source, target, nodeMap, edgeMap);
        return nodeMap;
    }

    protected void initializeLayout(final GraphHandle source, final GraphHandle target) {
        factory.beginCopy(source, target);
    }

    /**
     * A node was copied.
     */
    protected void routeEdge(final NodeHandle source, final NodeHandle copy) {
    }

    /**
     * An edge was copied.
     */
    protected void copyEdgeData(final Edge2 edge, final Edge2 copy) {
    }

    public void applyLayout(final GraphHandle source, final GraphHandle target, final Map nodeMap,
            final Map edgeMap) {
        factory.finishCopy(source, target, nodeMap, edgeMap);
    }
}
