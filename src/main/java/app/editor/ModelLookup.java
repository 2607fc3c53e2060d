/*
 * Lookup bound to one model node: for a given graph, it asks ModelOwner to resolve that node using
 * the owner's cache.
 */
package app.editor;

import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

class ModelLookup extends LookupBase {
    private final NodeHandle model;
    private final ModelOwner owner;
    ModelLookup(ModelOwner owner, NodeHandle model) {
        super(owner);
        this.owner = owner;
        this.model = model;
    }

		Object lookup(GraphHandle u) {
			return ModelOwner.lookupNode(owner, ModelOwner.getCache(owner), model, u);
		}

}
