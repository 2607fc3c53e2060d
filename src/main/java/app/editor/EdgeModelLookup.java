/*
 * Lookup bound to one model edge: for a given graph, it asks ModelOwner to resolve that edge using
 * the owner's cache.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.GraphHandle;

class EdgeModelLookup extends LookupBase {
    private final Edge2 model;
    private final ModelOwner owner;
    EdgeModelLookup(ModelOwner owner, Edge2 model) {
        super(owner);
        this.owner = owner;
        this.model = model;
    }

    Object lookup(GraphHandle u) {
        return ModelOwner.lookupEdge(owner, ModelOwner.getCache(owner), model, u);
    }

}
