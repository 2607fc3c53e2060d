package app.util;

import java.util.HashMap;
import java.util.Map;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;

/**
 * Puts given nodes and edges of a graph into a target graph through a copy factory; an edge is
 * put in only when both its ends are.
 */
public class LayoutApplier {
    private final CopyFactoryHandle factory;

    public LayoutApplier(final CopyFactoryHandle factory) {
        this.factory = factory;
    }

    public void apply(final GraphHandle source, final NodeCursorHandle nodes, final EdgeCursor edges,
                      final GraphHandle target) {
        final Map nodeMap = new HashMap();
        final Map edgeMap = new HashMap();
        factory.beginCopy(source, target);
        // toFirst rewinds both cursors, so partly used ones start over.
        for (nodes.toFirst(); nodes.ok(); nodes.next()) {
            nodeMap.put(nodes.node(), factory.copyNode(target, nodes.node()));
        }
        // All nodes come first, so each edge's ends are looked up in nodeMap.
        for (edges.toFirst(); edges.ok(); edges.next()) {
            final Edge2 e = edges.edge();
            if (nodeMap.containsKey(e.source()) && nodeMap.containsKey(e.target())) {
                edgeMap.put(e, factory.copyEdge(target, (app.reflect.NodeHandle) nodeMap.get(e.source()),
                        (app.reflect.NodeHandle) nodeMap.get(e.target()), e));
            }
        }
        // Called once, after all nodes and edges, with both maps.
        factory.finishCopy(source, target, nodeMap, edgeMap);
    }
}
