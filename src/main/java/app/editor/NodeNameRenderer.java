/*
 * Cells of a node that has a realizer in this graph show that realizer's label text; all other
 * values go to the default Swing renderer unchanged.
 */
package app.editor;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import app.reflect.NodeHandle;

/**
 * Shows a node in the hierarchy tree by its text.
 */
class NodeNameRenderer extends DefaultTreeCellRenderer {
    private final GraphView graph;

    NodeNameRenderer(final GraphView graph) {
        this.graph = graph;
    }

    public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean sel,
            final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
        // A node without a realizer here falls back to the node object itself, shown as the
        // default renderer shows any value.
        final Object shown = value instanceof NodeHandle && graph.getRealizer((NodeHandle) value) != null
                ? graph.getRealizer((NodeHandle) value).getLabelText() : value;
        return super.getTreeCellRendererComponent(tree, shown, sel, expanded, leaf, row, hasFocus);
    }
}
