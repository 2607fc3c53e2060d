package layout.partial.router;

import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

/**
 * What labels are placed for: nodes, their edges and, for a grouped request, the group node.
 */
class LayoutRequest
{
    private final NodeList2 nodes;
    private final NodeSet edges;
    private final NodeHandle groupNode;

    /**
     * groupNode may be null, and that makes the request ungrouped.
     */
    LayoutRequest(NodeList2 nodes, NodeSet edges, NodeHandle groupNode)
    {
        this.nodes = nodes;
        this.edges = edges;
        this.groupNode = groupNode;
    }

    NodeCursorHandle getNodeCursor()
    {
        return this.nodes.nodes();
    }

    /** The edges of the request. */
    NodeSet getNodes()
    {
        return this.edges;
    }

    boolean isGrouped()
    {
        return this.groupNode != null;
    }

    /**
     * This is null for an ungrouped request, so check isGrouped first.
     */
    NodeHandle getGroupNode()
    {
        return this.groupNode;
    }
}
