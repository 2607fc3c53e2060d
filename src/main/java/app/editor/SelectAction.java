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

/**
 * Adds one new node linked to all selected nodes, lays it out and makes it the only selection;
 * edge direction follows extendSelection.
 */
class SelectAction extends AbstractAction {
    Graph2DViewHandle target;
    boolean extendSelection;

    public SelectAction(Graph2DViewHandle paramView, boolean paramBoolean) {
        this.target = paramView;
        this.extendSelection = paramBoolean;
    }

    public void actionPerformed(ActionEvent paramActionEvent) {
        Graph2DViewHandle localView = targetFor(paramActionEvent);
        if (localView != null) {
            perform(localView);
            localView.getGraphView().updateViews();
        }
    }

    /**
     * Nothing happens with an empty selection; otherwise all changes run in one update block that
     * is closed even if a step throws.
     */
    public void perform(Graph2DViewHandle paramView) {
        GraphView localGraph2D = paramView.getGraphView();
        NodeList2 localNodeList2 = collectNodes(localGraph2D);
        if (!localNodeList2.isEmpty()) {
            localGraph2D.beginUpdate();
            try {
                NodeList2 localNodeList22 = extend(localGraph2D, localNodeList2);
                placeNodes(localGraph2D, localNodeList22, localNodeList2);
                applySelection(localGraph2D, localNodeList22, localNodeList2);
            } finally {
                localGraph2D.endUpdate();
            }
            paramView.refresh();


            paramView.updateView();
        }
    }

    /**
     * Creates the node, links every input node to it and moves it into the parent group shared by
     * the most inputs. Empty input gives an empty list.
     */
    protected NodeList2 extend(GraphView paramGraphView, NodeList2 paramNodeList2) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        NodeList2 localNodeList2 = new NodeList2();
        if (paramNodeList2.size() > 0) {
            NodeHandle last = paramGraphView.createNode();
            localNodeList2.add(last);
            // The node map keeps, per parent group, how many input nodes it holds; the list
            // records each group once, on its first hit.
            BooleanPropertyMap localBooleanPropertyMap = paramGraphView.createNodeMap();
            ArrayList localArrayList = new ArrayList();
            GraphTreeModel groupingData = paramGraphView.getHierarchy();
            int maxValue = 0;
            NodeCursorHandle localNodeCursorHandle = paramNodeList2.nodes();
            int direction;
            while (true) {
                if (!localNodeCursorHandle.ok()) {
                    direction = 0;
                    break;
                }
                NodeHandle other = localNodeCursorHandle.node();
                // With extendSelection the edges run from each input node to the new node,
                // otherwise from the new node to each input.
                direction = this.extendSelection ? 1 : 0;
                if (flag) {
                    break;
                }


                if (direction != 0) {
                    paramGraphView.createEdge(other, last);
                    if (flag) {
                        paramGraphView.createEdge(last, other);
                    }
                } else {
                    paramGraphView.createEdge(last, other);
                }
                NodeHandle parent = null == groupingData ? null : groupingData.getParentNode(other);
                if (null == parent) {
                    // nodes without a parent group are counted separately
                    maxValue++;
                } else {
                    int count = localBooleanPropertyMap.getInt(parent);
                    if (0 == count)
                        localArrayList.add(parent);
                    count++;
                    localBooleanPropertyMap.setInt(parent, count);
                }
                localNodeCursorHandle.next();
            }
            // A group must hold more inputs than there are ungrouped ones. For example, with 3 in
            // group A and 2 ungrouped, the node joins A; with 2 and 2, it stays put.
            int best = direction;
            int limit = maxValue;
            NodeHandle bestParent = null;
            Iterator localIterator = localArrayList.iterator();
            while (localIterator.hasNext()) {
                NodeHandle candidate = (NodeHandle) localIterator.next();
                int count = localBooleanPropertyMap.getInt(candidate);
                if (flag) {
                    limit = count;
                    break;
                }
                if (best < count) {
                    best = count;
                    bestParent = candidate;
                }
            }
            // move the new node into the most common parent group
            if (best > limit)
                groupingData.moveToGroup(localNodeList2, bestParent);
        }
        return localNodeList2;
    }

    /**
     * Collects the selected nodes in the graph's node order.
     */
    protected NodeList2 collectNodes(GraphView paramGraph2D) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        NodeList2 localNodeList2 = new NodeList2();
        NodeCursorHandle localNodeCursor = paramGraph2D.nodes();
        while (localNodeCursor.ok()) {
            NodeHandle selected = localNodeCursor.node();
            if (paramGraph2D.isSelected(selected))
                localNodeList2.add(selected);
            localNodeCursor.next();
            if (flag)
                break;
        }
        return localNodeList2;
    }

    protected void placeNodes(GraphView paramGraph2D, NodeList2 paramNodeList2, NodeList2 paramNodeList22) {
        NodePlacer.place(paramGraph2D, paramNodeList2);
    }

    /**
     * Clears the old selection first, so only the new nodes stay selected.
     */
    protected void applySelection(GraphView paramGraph2D, NodeList2 paramNodeList2, NodeList2 paramNodeList22) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        paramGraph2D.unselectAll();
        NodeCursorHandle cur = paramNodeList2.nodes();
        while (cur.ok()) {
            paramGraph2D.setSelected(cur.node(), true);
            cur.next();
            if (flag) {
                break;
            }
        }
    }

    protected Graph2DViewHandle targetFor(ActionEvent paramActionEvent) {
        return ToolbarHost.viewFor(paramActionEvent, this.target);
    }
}
