package app.graph.tree;

import app.reflect.GraphHandle;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * A cell renderer for the tree view that shows a custom label,
 * "Root" by default, in place of a graph value. All rendering is
 * delegated to another renderer, a standard Swing cell renderer
 * unless one is passed to
 * {@link #RootAwareCellRenderer(TreeCellRenderer)}.
 */

public class RootAwareCellRenderer implements TreeCellRenderer {

    /**
     * The actual tree cell renderer whose rendering of the node is adapted.
     */

    private TreeCellRenderer delegate;

    /**
     * The custom label to use for the root node.
     */

    private Object rootLabel;

    /**
     * Creates a cell renderer that delegates to a
     * <code>DefaultTreeCellRenderer</code>.
     */

    public RootAwareCellRenderer() {
        // One delegate handles all rendering; only graph values are swapped for the label.
        this(new DefaultTreeCellRenderer());
    }

    /**
     * Creates a cell renderer that delegates to the specified
     * renderer.
     *
     * @param delegate the delegated cell renderer
     */

    public RootAwareCellRenderer(TreeCellRenderer delegate) {
        this.delegate = delegate;
        this.rootLabel = "Root";
    }

    /**
     * Returns a custom label defined for the root node.
     *
     * @return custom root node label
     */

    public Object getRootLabel() {
        return rootLabel;
    }

    /**
     * Sets a custom label defined for the root node.
     *
     * @param rootLabel custom root node label
     */

    public void setRootLabel(Object rootLabel) {
        this.rootLabel = rootLabel;
    }

    /**
     * Returns the result of calling
     * <code>getTreeCellRendererComponent</code> on the
     * delegated renderer, with a graph value replaced by
     * the {@link #getRootLabel} property.
     *
     * @return the result of calling
     *         <code>getTreeCellRendererComponent</code> on
     *         the delegated renderer
     */

    public Component getTreeCellRendererComponent(JTree tree, Object value,
          boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Every graph value is shown with the label, not only the tree's root.
        if (value instanceof GraphHandle)
            value = rootLabel;

        return delegate.getTreeCellRendererComponent(tree, value,
           selected, expanded, leaf, row, hasFocus);
    }
}
