package app.graph.tree;

import app.geom.Position;

import java.awt.geom.Rectangle2D;

/**
 * This interface manages the bounds of a single
 * node in a graph.
 */

public interface NodeBounds {

    /**
     * Changes the current alignment status of the
     * associated node.
     *
     * @param aligned the new alignment status
     *
     * @see #canAlign
     */

    void setAligned(boolean aligned);

    /**
     * Checks whether this object can align the associated node.
     *
     * @return true if the associated node can be aligned, false otherwise
     *
     * @see #setAligned
     */

    boolean canAlign();

    /**
     * Returns the aligned bounds of the associated node.
     *
     * @return the bounds of the associated node
     */

    Rectangle2D getFrame();

    /**
     * Sets the node's position.
     *
     * @param position the node's new position
     */

    void setPosition(Position position);

    /**
     * Returns the node's position.
     *
     * @return the node's position
     */

    Position getPosition();
}
