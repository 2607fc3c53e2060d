package app.editor;

import app.reflect.GraphHandle;

/**
 * Finds what stands for one model element in a graph made from the model.
 */
abstract class LookupBase {
    final ModelOwner owner;

    LookupBase(final ModelOwner owner) {
        this.owner = owner;
    }

    /**
     * Gives what stands for the model element in graph; each graph made from the model is asked on
     * its own.
     */
    abstract Object lookup(GraphHandle graph);
}
