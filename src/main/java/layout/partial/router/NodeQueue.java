/*
 * Node priority queue that returns the node with the smallest priority value and breaks ties in
 * favor of the larger width-times-height area. Only nodes with no parent, or whose parent has a
 * pending count of zero, can be chosen. Priorities live in a property map keyed by node, while
 * pending nodes sit in a plain list that each findBest scans in full. A separate ordering list,
 * sorted once at construction, is swept on each findBest, and nodes whose pending count has
 * reached zero are removed from it and reported to the GraphHandle.
 */
package layout.partial.router;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.util.MapFactory;
import layout.util.queue.NodePriorityQueue;

class NodeQueue implements NodePriorityQueue 
{
    private GraphModelBase graph;
    private GraphHandle listener;
    private NodeList2 pending;
    private BooleanPropertyMap priorities;
    private BooleanPropertyMap parents;
    private NodeList2 ordering;

    /**
     * The caller's ordering list is sorted in place and kept, so it is changed here and later
     * shrinks as findBest releases nodes.
     */
    NodeQueue(GraphModelBase graphModelBase, GraphHandle listener, BooleanPropertyMap nodeParents, NodeList2 topologicalOrdering)
    {
        this.graph = graphModelBase;
        this.listener = listener;
        this.parents = nodeParents;
        this.pending = new NodeList2();
        this.priorities = MapFactory.create();
        this.ordering = topologicalOrdering;
        topologicalOrdering.sort(new TopologicalOrderComparator(listener));
    }

    public boolean isQueueEmpty()
    {
        return this.pending.isEmpty();
    }

    public boolean containsNode(NodeHandle nodeObject)
    {
        return this.pending.contains(nodeObject);
    }

    /**
     * The priority is stored in the map and not with the list entry, so updatePriority affects
     * later findBest calls without moving anything in the list.
     */
    public void insert(NodeHandle nodeObject, int priority)
    {
        this.pending.add(nodeObject);
        this.priorities.setInt(nodeObject, priority);
    }

    public NodeHandle findBest()
    {
        boolean flag = Switches.flag;
        if(this.isQueueEmpty())
        {
            return null;
        }
        else
        {
            NodeCursorHandle orderCursor = this.ordering.cursor();
            // Because the search starts at Integer.MAX_VALUE with area 0, a node whose priority is
            // MAX_VALUE is picked only through the area tiebreak, which means it needs a positive
            // area.
            int bestPriority = Integer.MAX_VALUE;

            // release every ordered node that has nothing pending any more
            while(orderCursor.hasNext())
            {
                NodeHandle orderedNode = orderCursor.node();
                int pendingCount = orderedNode.getPendingCount();
                if(flag)
                {
                    bestPriority = pendingCount;
                    break;
                }

                if(pendingCount == 0)
                {
                    this.ordering.removeAt(orderCursor);
                    this.listener.notifyNodeDone(orderedNode);
                }

                orderCursor.advance();
            }

            NodeHandle bestNode = null;
            double bestArea = 0.0D;
            NodeCursorHandle pendingCursor = this.pending.cursor();

            while(!flag && pendingCursor.hasNext())
            {
                NodeHandle node = pendingCursor.node();
                double area = this.graph.getNodeWidth(node) * this.graph.getNodeHeight(node);
                int priority = this.priorityOf(node);
                NodeHandle parent = (NodeHandle)this.parents.get(node);
                // only nodes without a parent or with a settled parent are eligible
                if((parent == null || parent.getPendingCount() == 0) && (bestPriority > priority || bestPriority == priority && area > bestArea))
                {
                    bestPriority = priority;
                    bestNode = node;
                    bestArea = area;
                }

                pendingCursor.advance();
            }

            // If every pending node has a parent with pending work, nothing qualifies and an
            // exception is thrown instead of returning null.
            if(!flag && bestNode == null)
            {
                throw new RuntimeException("Found no valid element!");
            }

            return bestNode;
        }
    }

    /**
     * Removes the chosen node and passes its parent to notifyNodeDone; for a node with no parent
     * entry, that value is null.
     */
    public NodeHandle pollNode()
    {
        NodeHandle node = this.findBest();
        this.pending.remove(node);
        NodeHandle parent = (NodeHandle)this.parents.get(node);
        this.listener.notifyNodeDone(parent);
        return node;
    }

    public void updatePriority(NodeHandle nodeObject, int priority)
    {
        this.priorities.setInt(nodeObject, priority);
    }

    /**
     * Replacing the map discards every stored priority, while the ordering list is left unchanged.
     */
    public void clear()
    {
        this.pending.clear();
        this.priorities = MapFactory.create();
    }

    public int priorityOf(NodeHandle nodeObject)
    {
        return this.priorities.getInt(nodeObject);
    }

    public void reinitialize()
    {
        this.clear();
    }
}
