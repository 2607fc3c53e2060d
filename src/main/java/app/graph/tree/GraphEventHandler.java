package app.graph.tree;

import app.reflect.GraphEvent;
import app.reflect.GraphHandle;
import app.reflect.GraphListener;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * A graph listener class for a tree model. This listener keeps the
 * tree structure of a graph tree model in step with the changes of
 * its graphs and fires the corresponding structure events.
 */
class GraphEventHandler implements GraphListener {

    /**
     * The graph tree model that is the owner of this listener.
     */

    private final GraphTreeModel owner;

    /**
     * Creates a graph event handler for the
     * specified tree model.
     *
     * @param owner the owner of this listener
     */

    GraphEventHandler(GraphTreeModel owner) {
        this.owner = owner;
    }

    /**
     * Handles graph events received from the graphs associated
     * with this model.
     */

    public void onGraphEvent(GraphEvent event) {
        // Cases return unless the model's flag is set, in which case control falls through to the
        // next case.
        switch (event.getType()) {

            case 12:
                owner.fire(new StructureEvent(owner, (byte) 10, null, null));
                if (!GraphTreeModel.flag) return;

            case 13:
                owner.fire(new StructureEvent(owner, (byte) 11, null, null));
                if (!GraphTreeModel.flag) return;

            case 2: {
                // Dissolve a removed group node, hand the node to the group
                // node of its graph if its parent is a group node, and drop
                // it from that graph's node set.

                NodeHandle node = (NodeHandle)event.getData();

                // The children are copied before detaching, so the list does not change while they
                // are moved.
                if (owner.isGroupNode(node)) {
                    NodeList2 old = new NodeList2(owner.childNodes(node).nodes());

                    owner.detachChildren(old);
                    owner.dissolveGroup(node);
                }

                NodeHandle newParent = owner.parentOf(node);

                if (owner.isGroupNode(newParent))
                    owner.moveToGroup(new NodeList2(node), owner.groupNodeOf(event.getGraph()));

                // The node is removed from its graph's node set after its children have been
                // moved.
                GraphTreeModel.nodeSetOf(owner, event.getGraph()).remove(event.getData());
                owner.fire(new StructureEvent(owner, (byte) 1, event.getGraph(), event.getData()));
                if (!GraphTreeModel.flag) return;
            }

            case 3: {
                NodeHandle node = (NodeHandle)event.getData();
                NodeHandle treeNode = (NodeHandle)GraphTreeModel.treeMap(owner).get(node);

                // Both the tree node and the mapping are removed, so no stale entry remains.
                GraphTreeModel.structure(owner).detach(treeNode);
                GraphTreeModel.treeMap(owner).remove(node);
                if (!GraphTreeModel.flag) return;
            }

            case 0:
            case 6: {
                // Create a tree node for the new node below the tree node
                // of its graph and map both ways between them.

                NodeHandle node = (NodeHandle)event.getData();
                GraphHandle graph = event.getGraph();
                // The new tree node is attached below the tree node mapped to its graph.
                NodeHandle parent = (NodeHandle)GraphTreeModel.graphMap(owner).get(graph);
                NodeHandle treeNode = GraphTreeModel.structure(owner).create();

                GraphTreeModel.treeMap(owner).put(node, treeNode);
                GraphTreeModel.reverseMap(owner).set(treeNode, node);
                GraphTreeModel.structure(owner).attach(treeNode, parent);

                owner.fire(new StructureEvent(owner, (byte) 0, event.getGraph(), event.getData()));
                if (!GraphTreeModel.flag) return;
            }

            case 11: {
                NodeList2 newChildren = (NodeList2)event.getData();

                // An empty list of new children does nothing.
                if (newChildren.size() > 0) {
                    GraphHandle oldGraph = newChildren.firstNode().getGraph();
                    GraphHandle newGraph = event.getGraph();
                    NodeHandle oldParent = owner.groupNodeOf(oldGraph);
                    NodeHandle newParent = owner.groupNodeOf(newGraph);

                    // When the new parent is an ancestor of the old one, the children are attached
                    // to the old parent's tree node and the event names that node's graph.
                    if (owner.isAncestorOf(newParent, oldParent)) {
                        NodeHandle parentTree = GraphTreeModel.treeNodeOf(owner, oldParent);
                        NodeList2 children = GraphTreeModel.treeNodesOf(owner, newChildren);

                        for (NodeCursorHandle i = children.cursor(); i.valid(); i.next()) {
                            NodeHandle child = i.current();
                            NodeHandle childTree = GraphTreeModel.treeNodeOf(owner, child);

                            GraphTreeModel.attachChild(owner, childTree, parentTree,
                                childTree.getHeadA(), owner.hasChildren(child));
                            if (GraphTreeModel.flag) break;
                        }

                        if (!GraphTreeModel.flag) {
                            owner.fire(new StructureEvent(owner, (byte) 3,
                                GraphTreeModel.graphOf(owner, parentTree),
                                children));
                            return;
                        }
                    }

                    NodeHandle parentTree = GraphTreeModel.treeNodeOf(owner, owner.parentOf(newParent));
                    NodeList2 children = GraphTreeModel.treeNodesOf(owner, newChildren);

                    for (NodeCursorHandle i = children.cursor(); i.valid(); i.next()) {
                        NodeHandle child = i.current();
                        NodeHandle childTree = GraphTreeModel.treeNodeOf(owner, child);

                        if (GraphTreeModel.flag) break;
                        // Group nodes without children are still treated as having children here.
                        GraphTreeModel.attachChild(owner, childTree, parentTree,
                            childTree.getHeadA(),
                            owner.hasChildren(child) || owner.isGroupNode(child));
                    }

                    owner.fire(new StructureEvent(owner, (byte) 3, newGraph, children));
                }
            }
        }
    }
}
