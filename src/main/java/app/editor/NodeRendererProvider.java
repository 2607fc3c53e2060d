package app.editor;

import javax.swing.JComponent;

/**
 * Supplies a Swing component used to render one node of a view.
 */
public interface NodeRendererProvider {
    /**
     * Returns the component that renders the given node.
     *
     * @param view a <code>app.editor.Graph2DViewHandle</code> value
     * @param nr a <code>app.editor.NodeRealizerImplHandle</code> value
     * @param value an <code>Object</code> value
     * @param selected a <code>boolean</code> value
     * @return a <code>javax.swing.JComponent</code> value
     */
    JComponent getNodeCellRendererComponent(Graph2DViewHandle view,
        NodeRealizerImplHandle nr, Object value, boolean selected);
}
