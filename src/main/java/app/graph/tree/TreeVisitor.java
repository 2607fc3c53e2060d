package app.graph.tree;

import app.reflect.GraphHandle;

/**
 * A visitor that is called for each graph reached by a depth-first
 * walk over a tree model's nested graphs.
 */

interface TreeVisitor {

    /**
     * Called for a single graph in the depth-first walk.
     *
     * @param graph the graph to visit
     */

    void visit(GraphHandle graph);
}
