/*
 * Data map that answers every Edge2 key with one shared WrapperModel, after pointing the model's
 * edge at that key, and answers any other key with null. Because the same model comes back for
 * every edge, each result must be used before the next get.
 */
package app.editor;

import app.reflect.DataMap;
import app.reflect.Edge2;
import app.util.ValueMap;

public class WrapperFactory extends ValueMap implements DataMap {

	private WrapperModel model;

    public WrapperFactory(GraphView view, boolean visible) {
        // Passes true as the first flag and this constructor's visible argument as the second.
        this(view, true, visible);
	}

    public WrapperFactory(GraphView view, boolean visible, boolean visibleModel) {
        if (view == null) {
            throw new NullPointerException();
		}
        this.model = new WrapperModel(view, visible, visibleModel);
	}

    public Object get(Object key) {
        if (!(key instanceof Edge2)) {
            return null;
		}
        Edge2 edge = (Edge2) key;
        model.edge = edge;
        return model;
    }
}
