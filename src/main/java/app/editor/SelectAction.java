/*
 * A Swing action that adds one new node linked to every selected node and may move it into the
 * parent group most of those nodes share. It then places the node and makes it the only selection.
 * actionPerformed resolves the view through targetFor. perform runs collectNodes, extend,
 * placeNodes and applySelection inside one beginUpdate and endUpdate bracket, then refreshes the
 * view.
 */
package app.editor;

import app.graph.tree.GraphTreeModel;
import app.reflect.BooleanPropertyMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;

class SelectAction extends AbstractAction {
    Graph2DViewHandle target;
    /**
     * True: edges run from each selected node to the new node. False: they run from the new node
     * to each selected node.
     */
    boolean extendSelection;

    public SelectAction(Graph2DViewHandle view, boolean extendSelection) {
        this.target = view;
        this.extendSelection = extendSelection;
    }

    /**
     * A null view from targetFor makes the action do nothing, including the updateViews call.
     */
    public void actionPerformed(ActionEvent event) {
        Graph2DViewHandle view = targetFor(event);
        if (view != null) {
            perform(view);
            view.getGraphView().updateViews();
        }
    }

    public void perform(Graph2DViewHandle view) {
        GraphView graph = view.getGraphView();
        NodeList2 selected = collectNodes(graph);
        // With no selected nodes the graph is left untouched and the view is not refreshed.
        if (!selected.isEmpty()) {
            graph.beginUpdate();
            try {
                NodeList2 newNodes = extend(graph, selected);
                placeNodes(graph, newNodes, selected);
                applySelection(graph, newNodes, selected);
            } finally {
                // endUpdate sits in finally, so the bracket stays balanced even when extend,
                // placement or selection throws.
                graph.endUpdate();
            }
            view.refresh();


            view.updateView();
        }
    }

    /**
     * Creates one node and links it to each selected node. It counts how many selected nodes sit
     * in each parent group and how many have no parent.
     */
    protected NodeList2 extend(GraphView graph, NodeList2 selected) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        NodeList2 newNodes = new NodeList2();
        if (selected.size() > 0) {
            NodeHandle last = graph.createNode();
            newNodes.add(last);
            // Per-parent counts. A count of 0 marks a parent not yet seen, which is then added
            // once to groups, keeping first-seen order.
            BooleanPropertyMap groupCounts = graph.createNodeMap();
            ArrayList groups = new ArrayList();
            GraphTreeModel groupingData = graph.getHierarchy();
            int maxValue = 0;
            NodeCursorHandle cursor = selected.nodes();
            int direction;
            while (true) {
                if (!cursor.ok()) {
                    direction = 0;
                    break;
                }
                NodeHandle other = cursor.node();
                direction = this.extendSelection ? 1 : 0;
                if (flag) {
                    break;
                }


                if (direction != 0) {
                    graph.createEdge(other, last);
                    if (flag) {
                        graph.createEdge(last, other);
                    }
                } else {
                    graph.createEdge(last, other);
                }
                // Without a hierarchy every node counts as having no parent.
                NodeHandle parent = null == groupingData ? null : groupingData.getParentNode(other);
                if (null == parent) {
                    // nodes without a parent group are counted separately
                    maxValue++;
                } else {
                    int count = groupCounts.getInt(parent);
                    if (0 == count)
                        groups.add(parent);
                    count++;
                    groupCounts.setInt(parent, count);
                }
                cursor.next();
            }
            // direction is 0 after the loop, so the search starts with best at 0.
            int best = direction;
            // limit is the count of selected nodes without a parent. With 5 selected, 3 in group
            // A, 1 in B and 1 without a parent, best reaches 3 for A, which exceeds 1, so the new
            // node moves into A. With 2 in A and 2 without a parent it stays put. Without a
            // hierarchy, groups stays empty and best stays 0, below limit, so moveToGroup is never
            // reached.
            int limit = maxValue;
            NodeHandle bestParent = null;
            Iterator iterator = groups.iterator();
            while (iterator.hasNext()) {
                NodeHandle candidate = (NodeHandle) iterator.next();
                int count = groupCounts.getInt(candidate);
                if (flag) {
                    limit = count;
                    break;
                }
                // The strict comparison keeps the first-seen group on ties.
                if (best < count) {
                    best = count;
                    bestParent = candidate;
                }
            }
            // move the new node into the most common parent group
            if (best > limit)
                groupingData.moveToGroup(newNodes, bestParent);
        }
        return newNodes;
    }

    /**
     * Returns the selected nodes in the graph's node order. An empty result makes perform stop.
     */
    protected NodeList2 collectNodes(GraphView graph) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        NodeList2 nodes = new NodeList2();
        NodeCursorHandle cursor = graph.nodes();
        while (cursor.ok()) {
            NodeHandle selected = cursor.node();
            if (graph.isSelected(selected))
                nodes.add(selected);
            cursor.next();
            if (flag)
                break;
        }
        return nodes;
    }

    /**
     * Only the new nodes are passed to NodePlacer.place.
     */
    protected void placeNodes(GraphView graph, NodeList2 newNodes, NodeList2 selected) {
        NodePlacer.place(graph, newNodes);
    }

    /**
     * Clears the whole selection first, so afterwards only the new nodes are selected.
     */
    protected void applySelection(GraphView graph, NodeList2 newNodes, NodeList2 selected) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        graph.unselectAll();
        NodeCursorHandle cur = newNodes.nodes();
        while (cur.ok()) {
            graph.setSelected(cur.node(), true);
            cur.next();
            if (flag) {
                break;
            }
        }
    }

    /**
     * Resolves the view from the event through ToolbarHost.viewFor, passing the constructor's view
     * along. actionPerformed treats null as no target.
     */
    protected Graph2DViewHandle targetFor(ActionEvent event) {
        return ToolbarHost.viewFor(event, this.target);
    }
}
