/*
 * A ValueMap whose boolean lookup is true only for Edge2 objects accepted by the
 * EdgeSelectionPolicy; anything else, including null, yields false.
 */
package app.editor;

import app.reflect.Edge2;
import app.util.ValueMap;

class TypeFilter extends ValueMap {
    private final EdgeSelectionPolicy policy;

    TypeFilter(EdgeSelectionPolicy policy) {
        this.policy = policy;
    }

    public boolean getBool(Object object) {
        if (object instanceof Edge2) {
            Edge2 edge = (Edge2) object;

            return policy.accepts(edge);
        }

        return false;
    }
}
