package app.editor;

import java.awt.event.ActionEvent;

import app.graph.tree.GraphTreeModel;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

/**
 * An Action that groups the eligible nodes of a graph and
 * restores the previous selection afterwards.
 */
public class GroupSelectAction extends DocumentAction {

    /**
     * Creates a new GroupSelectAction that delegates to its Graph2DView.
     */
    public GroupSelectAction() {
        // With a null view, the target view is resolved from each event.
        this(null);
    }

    /**
     * Creates a new GroupSelectAction that associates with
     * a specific Graph2DView.
     */
    public GroupSelectAction(Graph2DViewHandle view) {
        super("Group", view);
    }

    /**
     * @see AbstractAction#actionPerformed(ActionEvent)
     */
    public void actionPerformed(ActionEvent evt) {
        Graph2DViewHandle context = resolveContext(evt);
        if (context != null) {
            applyToContainer(context);
            context.getGraph().updateViews();
        }
    }

    // Groups the eligible nodes of the graph of the given view.
    public void applyToContainer(Graph2DViewHandle context) {
        GraphView view = context.getGraph();
        // Without a tree model nothing happens, and the selection is left alone.
        GraphTreeModel handler = resolveHandler(view);
        if (handler != null) {

            NodeList2 groupNodes = new NodeList2();
            // cursor over all nodes of the graph
            NodeCursorHandle cursor = view.nodes();
            while (cursor.valid()) {
                NodeHandle node = cursor.current();

                if (isEligible(view, node)) {
                    groupNodes.add(node);
                }
                cursor.advance();
            }
            // copy of all selected nodes
            NodeList2 preselected = new NodeList2(view.selectedNodes());
            // With no eligible nodes no edit is opened, but the selection loop still runs.
            if (!groupNodes.isEmpty()) {
                view.beginUpdate();
                try {
                    // The node set is created before apply and handed to afterOperation
                    // afterwards.
                    NodeSet ec = createOperation(groupNodes, view);

                    handler.apply(groupNodes);
                    afterOperation(ec, view);
                } finally {
                    // In finally so that every beginEdit is paired with endEdit, even when apply
                    // or a hook throws.
                    view.endUpdate();
                }
            }

            cursor = preselected.cursor();
            while (cursor.valid()) {
                NodeHandle node = cursor.current();

                // Only reselects nodes and never deselects. When the flag is false, nodes keep
                // whatever state grouping left them in.
                if (isRestoreSelection()) {
                    view.setSelected(node, true);
                }
                cursor.advance();
            }
        }
    }

    // Overridable to add custom filter criteria.
    protected boolean isEligible(GraphView view, NodeHandle node) {
        // By default every selectable node qualifies, not only the selected ones.
        return view.isSelectable(node);
    }

    // Overridable to create the node set in which the
    // operation is accumulated.
    protected NodeSet createOperation(NodeList2 nodesToGroup,
                                      GraphView view) {
        return new NodeSet();
    }

    // Overridable to perform operation after the nodes
    // have been grouped.
    protected void afterOperation(NodeSet ec,
                                  GraphView view) {
    }
}
