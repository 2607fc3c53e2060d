package app.graph.tree;

import app.geom.Position;
import app.reflect.NodeHandle;

import java.awt.geom.Rectangle2D;

/**
 * An <code>NodeBounds</code> implementation that adapts the
 * bounds-related methods of the <code>NodeBounds</code>
 * interface to the corresponding methods on a {@link
 * NodeView}.
 */
final class NodeBoundsAdapter implements NodeBounds {

    /**
     * The wrapped node view.
     */

    final NodeView node;

    /**
     * Creates a node bounds object that wraps the specified
     * node view.
     *
     * @param node the node view that this object wraps
     */

    public NodeBoundsAdapter(NodeView node) {
        this.node = node;
    }

    /**
     * Changes the current alignment status of the associated
     * node.
     *
     * @param aligned the new alignment status
     */

    public void setAligned(boolean aligned) {
        // All shift values are computed only on a change from unaligned to aligned.
        if (!NodeView.isAligned(node) && aligned) {
            // Fixed or hidden nodes are marked aligned without computing shifts or calling the
            // aligner.
            if (!node.isFixed() && !isHidden()) {

                //
                // Compute how far the node reaches beyond the aligner's
                // bounds on each side before aligning it.
                //

                Aligner aligner = NodeView.alignerOf(node).engine;
                Rectangle2D bounds = aligner.boundsOf(node);
                double maxX = bounds.getX() + bounds.getWidth();
                double maxY = bounds.getY() + bounds.getHeight();

                // A shift is nonzero only on a side where the node reaches past the aligner's
                // bounds; otherwise it is 0.0.
                NodeView.setShiftX(node,
                    NodeView.getX(node) + NodeView.getWidth(node) > maxX?
                       NodeView.getPaddingLeft(node) + NodeView.getMarginRight(node) - maxX:
                       0.0);
                NodeView.setShiftY(node, NodeView.getY(node) < bounds.getY()?
                    bounds.getY() - NodeView.getPaddingTop(node): 0.0);
                NodeView.setShiftHeight(node, NodeView.getAnchorY(node) + NodeView.getHeight(node) > maxY?
                    NodeView.getPaddingBottom(node) + NodeView.getMarginBottom(node) - maxY:
                    0.0);
                NodeView.setShiftLeft(node, NodeView.getLeft(node) < bounds.getX()?
                    bounds.getX() - NodeView.getMarginLeft(node): 0.0);

                // The flag is set before align runs, so the aligner already sees the node as
                // aligned.
                NodeView.setAligned(node, aligned);
                aligner.align(node);
                if (!GraphTreeModel.flag) return;
            }

            NodeView.setAligned(node, aligned);
            if (!GraphTreeModel.flag) return;
        }

        NodeView.setAligned(node, aligned);
    }

    /**
     * Checks whether the associated node can be aligned.
     *
     * @return true if the associated node can be aligned, false otherwise
     */

    public boolean canAlign() {
        return node.isAlignable() && !node.isFixed();
    }

    /**
     * Returns the aligned bounds of the associated node. Without
     * an aligner, the node's own frame is returned.
     *
     * @return the bounds of the associated node
     */

    public Rectangle2D getFrame() {
        Aligner aligner = NodeView.alignerOf(node).engine;

        if (aligner != null)
            return aligner.boundsOf(node);
        else {
            // The negative width and height mark the rectangle as empty before fillFrame fills it.
            Rectangle2D.Double bounds = new Rectangle2D.Double(0.0, 0.0, -1.0, -1.0);

            node.fillFrame(bounds);
            return bounds;
        }
    }

    /**
     * Sets the position of the associated
     * node.
     *
     * @param position the node's new position
     */

    public void setPosition(Position position) {
        node.setBounds(position);
    }

    /**
     * Returns the position of the associated node. Without an
     * aligner, a zero position is returned.
     *
     * @return the position of the associated node
     */

    public Position getPosition() {
        // A node without an aligner gets a fresh zero position, never null.
        Aligner aligner = NodeView.alignerOf(node).engine;

        if (aligner != null)
            return aligner.positionOf(node);
        else
            return new Position(0.0, 0.0, 0.0, 0.0);
    }

    /**
     * A node counts as hidden when it has no graph node, its graph has no tree model, or it has
     * children in the tree.
     */
    private boolean isHidden() {
        NodeHandle actual = node.getNode();

        if (actual == null)
            return true;
        else {
            GraphTreeModel model = treeOf();

            return model == null || !model.childNodes(actual).isEmpty();
        }
    }

    private GraphTreeModel treeOf() {
        NodeHandle actual = node.getNode();

        return actual == null? null: GraphTreeModel.forGraph(actual.getGraph());
    }
}
