/*
 * Turns GraphTreeModel structure events into Swing TreeModelEvents for the listeners held by a
 * GraphTreeAdapter, taking paths from the model's pathOf and child indices from the adapter. Batch
 * begin and end markers nest, and only the end that brings the depth back to zero releases the
 * queue. Moves and re-attachments go out as a removal followed by an insertion, and subgraph
 * contents are re-inserted recursively through addChildEvents. When a batch closes, the adapter is
 * flushed before queued events are sent and refreshed after.
 */
package app.graph.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * Translates graph structure events into TreeModelEvents for the adapter's
 * listeners; while a batch is open the events are queued and sent when it ends.
 */

class TreeModelNotifier
    implements GraphEventListener {
    /**
     * Holds PendingEvent entries tagged 0 for removal, 1 for insertion and 2 for change, matching
     * the fire method used when no batch is open.
     */
    private List         pending;    // events queued during a batch
    private int          batchDepth; // nesting level of open batches
    private final GraphTreeAdapter adapter;

    TreeModelNotifier(GraphTreeAdapter adapter) {
        this.adapter = adapter;
        pending = new ArrayList();
    }

    public void handleEvent(StructureEvent evt) {
        switch (evt.getKind()) {
            case 10: // batch begins
                batchDepth++;
                return;
            case 11: // batch ends
                batchDepth--;
                // Inner batch ends only lower the depth; for example begin, begin, end leaves
                // depth 1 and keeps the queue.
                if (batchDepth != 0)
                    return;

                adapter.flush();

                // A single queued event is sent as it is and an empty queue sends nothing, while
                // two or more are replaced by one structure change.
                if (pending.size() > 1) { //1
                    if (pending.size() > 500)
                    { //2
                        // many queued events: refresh the whole tree instead
                        fireStructureChanged(new TreeModelEvent(this,
                            new Object[] { adapter.getRoot() }));
                    }
                    else { //2
                        // refresh from the closest graph that contains all changed nodes
                        GraphHandle boss = null;
                        // The last component of each path is the changed node's parent; when it is
                        // a node, its graph is folded into boss with commonAncestor, and a null
                        // graph leaves boss unchanged.
                        for (int i = 0, l = pending.size(); i < l; i++) {
                            //3
                            Object node = ((PendingEvent)pending.get(i)).event.
                                getTreePath().getLastPathComponent();
                            // A parent that is not a NodeHandle sets boss to the root graph and
                            // ends the scan, since no narrower graph can then cover every change.
                            if ((node instanceof NodeHandle)) {
                                //4
                                GraphHandle gh = ((NodeHandle) node).getGraph();
                                if (boss == null)
                                    boss = gh;
                                else if (gh != null)
                                    boss = adapter.model.commonAncestor(boss, gh);
                            }
                            else {
                                //4
                                boss = adapter.model.getRootGraph();
                                break;
                            }
                        } //3

                        // boss is still null only when every parent node had a null graph, and the
                        // tree root is then refreshed instead.
                        if (boss != null) //5
                        {
                            Object[] bossPath = adapter.model.pathOf(boss);
                            TreePath bossTP = new TreePath(bossPath);
                            fireStructureChanged(new TreeModelEvent(this, bossTP));
                        } //5
                        else {
                            fireStructureChanged(new TreeModelEvent(this,
                                new Object[] { adapter.getRoot() }));
                        }
                    } //2
                } //1
                else {
                    for (int i = 0, l = pending.size(); i < l; i++) {
                        ((PendingEvent)pending.get(i)).fire(adapter.listeners);
                    }
                } //1

                // The queue is emptied and the adapter refreshed whether the events were
                // summarised or sent one by one.
                pending.clear();
                adapter.refresh();
                return;
            case 0: // node inserted
            {
                NodeHandle node = (NodeHandle) evt.getNode();
                Object[] path = adapter.model.pathOf(node);
                // newIndexOf gives the node's position after insertion.
                int[] indices = new int[] { adapter.newIndexOf(node) };
                Object[] children = new Object[] { node };
                TreeModelEvent tme = new TreeModelEvent(this, path, indices, children);
                if (batchDepth == 0) {
                    fireNodesInserted(tme);
                }
                else {
                    pending.add(new PendingEvent(tme, (byte) 1));
                }
                break;
            }
            case 1: { // node removed
                NodeHandle node = (NodeHandle) evt.getNode();
                Object[] path = adapter.model.pathOf(node);
                // The old index is read before the node is dropped from adapter.nodes, so the
                // event reports where the node used to be.
                int[] indices = new int[] { adapter.oldIndexOf(node) };
                Object[] children = new Object[] { node };
                adapter.nodes.remove(node); // remove the node from the index
                TreeModelEvent tme = new TreeModelEvent(this, path, indices, children);
                if (batchDepth == 0) {
                    fireNodesRemoved(tme);
                }
                else {
                    pending.add(new PendingEvent(tme, (byte) 0));
                }
                break;
            }
            // Kind 4 is handled only while the adapter is updating, and then always takes the
            // re-attach branch of the change case below.
            case 4:
                if (!adapter.isUpdating()) {
                    return;
                }
                // falls through
            case 2: // node changed
            {
                NodeHandle node = (NodeHandle) evt.getNode();
                Object[] path = adapter.model.pathOf(node);
                int[] indices = new int[1];
                Object[] children = new Object[1];
                // Outside an update a change is reported in place, at the node's current child
                // index.
                if (!adapter.isUpdating()) {
                    indices[0] = adapter.childIndexOf(node);
                    children[0] = node;
                    TreeModelEvent tme = new TreeModelEvent(this, path, indices, children);
                    if (batchDepth == 0) {
                        fireNodesChanged(tme);
                    }
                    else {
                        pending.add(new PendingEvent(tme, (byte) 2));
                    }
                    return;
                }
                // re-attach the node and report it as removed and inserted again
                adapter.attach(node);
                // The removal uses the old index and the insertion below the new index, so the
                // node is shown leaving one place and entering another under the same path.
                indices[0] = adapter.oldIndexOf(node);
                children[0] = node;
                TreeModelEvent tme = new TreeModelEvent(this, path, indices, children);
                if (batchDepth == 0) {
                    fireNodesRemoved(tme);
                }
                else {
                    pending.add(new PendingEvent(tme, (byte) 0));
                }
                // Fresh arrays are built for the insertion because TreeModelEvent keeps the arrays
                // it is given, and the removal event may still be waiting in the queue.
                tme = new TreeModelEvent(this, path, indices = new int[] {
                    adapter.newIndexOf(node) }, children = new Object[] { node });
                if (batchDepth == 0) {
                    fireNodesInserted(tme);
                    // Outside a batch the adapter is refreshed after each insertion; inside one
                    // the refresh happens once, when the batch ends.
                    adapter.refresh();
                }
                else {
                    pending.add(new PendingEvent(tme, (byte) 1));
                }
                break;
            }
            case 3:
            case 8: { // nodes rearranged
                NodeList2 arranged = (NodeList2) evt.getNode();
                // Removals are reported under the event's parent, found through the two-argument
                // pathOf, while the insertions below use the path of the list's owner, so nodes
                // can move between parents.
                Object[] path = adapter.model.pathOf(evt.getParent(), true);
                // report every node as removed from its old place
                for (NodeCursorHandle cursor = arranged.cursor();cursor.hasNext();cursor.next()) {
                    NodeHandle node = cursor.current();
                    // Each node is attached before its old index is read, as in the re-attach
                    // branch of the change case.
                    adapter.attach(node);
                    int[] indices = new int[] { adapter.oldIndexOf(node) };
                    Object[] children = new Object[] { node };
                    TreeModelEvent tme = new TreeModelEvent(this, path, indices, children);
                    if (batchDepth == 0) {
                        fireNodesRemoved(tme);
                    }
                    else {
                        pending.add(new PendingEvent(tme, (byte) 0));
                    }
                }
                // then as inserted below the owner of the list
                path = adapter.model.pathOf(arranged.getOwner());
                for (NodeCursorHandle cursor = arranged.cursor();cursor.hasNext();cursor.next()) {
                    NodeHandle node = cursor.current();
                    int[] indices = new int[] { adapter.newIndexOf(node) };
                    Object[] children = new Object[] { node };
                    TreeModelEvent tme = new TreeModelEvent(this, path, indices, children);
                    if (batchDepth == 0) {
                        fireNodesInserted(tme);
                        adapter.refresh();
                    }
                    else {
                        pending.add(new PendingEvent(tme, (byte) 1));
                    }
                    // also re-add the nodes of any subgraph
                    if (adapter.model.hasSubgraph(node)) {
                        // Descendants are announced separately because an insertion event reports
                        // only the node itself, not the contents of its subgraph.
                        addChildEvents(node);
                    }
                }
                break;
            }
            default: // unsupported event type; ignore
                return;
        }
    }
    
    /**
     * Depth-first walk of the owner's subgraph that emits one insertion per child under the
     * subgraph's path and recurses into each child that has a subgraph of its own, so each deeper
     * level follows its parent node's event.
     */
    private void addChildEvents(NodeHandle owner)
    {
        GraphHandle gh = adapter.model.getGraphOf(owner);
        Object[] path = adapter.model.pathOf(gh);
        int[] indices = new int[1];
        Object[] children = new Object[1];
        for (NodeCursorHandle nc = gh.nodeCursor();nc.hasNext();nc.next())
        {
            NodeHandle child = nc.current();
            indices[0] = adapter.childIndexOf(child);
            children[0] = child;
            TreeModelEvent tme = new TreeModelEvent(this, path, indices, children);
            if (batchDepth == 0) {
                fireNodesInserted(tme);
            }
            else {
                pending.add(new PendingEvent(tme, (byte) 1));
            }
            // also re-add the nodes of any subgraph
            if (adapter.model.hasSubgraph(child)) {
                addChildEvents(child);
            }
        }
    }
    // The TreeModelEvent.getTreePath is the path to the parent NOT the changed node

    private void fireNodesInserted(TreeModelEvent e) {
        // Each fire method does nothing without listeners and iterates over an array copy, so
        // listeners added or removed during dispatch do not disturb the current round.
        if ((adapter.listeners == null) || (adapter.listeners.isEmpty()))
            return;
        TreeModelListener[] tml =
            new TreeModelListener[adapter.listeners.size()];
        adapter.listeners.toArray(tml);
        for (int i = 0; i < tml.length; i++)
            tml[i].treeNodesInserted(e);
    }

    private void fireNodesChanged(TreeModelEvent e) {
        if ((adapter.listeners == null) || (adapter.listeners.isEmpty()))
            return;
        TreeModelListener[] tml =
            new TreeModelListener[adapter.listeners.size()];
        adapter.listeners.toArray(tml);
        for (int i = 0; i < tml.length; i++)
            tml[i].treeNodesChanged(e);
    }

    private void fireStructureChanged(TreeModelEvent e) {
        if ((adapter.listeners == null) || (adapter.listeners.isEmpty()))
            return;
        TreeModelListener[] tml =
            new TreeModelListener[adapter.listeners.size()];
        adapter.listeners.toArray(tml);
        for (int i = 0; i < tml.length; i++)
            tml[i].treeStructureChanged(e);
    }

    private void fireNodesRemoved(TreeModelEvent e) {
        if ((adapter.listeners == null) || (adapter.listeners.isEmpty()))
            return;
        TreeModelListener[] tml =
            new TreeModelListener[adapter.listeners.size()];
        adapter.listeners.toArray(tml);
        for (int i = 0; i < tml.length; i++)
            tml[i].treeNodesRemoved(e);
    }
}
