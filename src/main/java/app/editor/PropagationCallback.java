package app.editor;

import app.reflect.Edge2;
import app.reflect.NodeHandle;

/**
 * Told what a propagation reaches: the seeds, each ring (iteration), each edge followed and the
 * node at its other end; it may stop the propagation.
 */
interface PropagationCallback {
    /**
     * Called for each seed node.
     */
    void onNode(NodeHandle seed);

    void onIteration(int iteration);

    /**
     * Told of every edge the propagation follows, with the iteration it was followed in.
     */
    void onEdge(NodeHandle from, Edge2 edge, NodeHandle to, int iteration);

    /**
     * A node first reached over the edge; false stops the propagation.
     */
    boolean visitEdge(NodeHandle from, Edge2 edge, NodeHandle to, int iteration);

    /**
     * Whether to go on after the iteration; false stops the propagation.
     */
    boolean shouldContinue(int iteration);
}
