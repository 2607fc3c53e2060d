/*
 * Boolean edge map that passes each query to LabelPlacement.isPlaced with the owning placement, so
 * each answer follows that object's current state.
 */
package layout.partial.router;

import app.reflect.Edge2;
import app.util.ValueMap;

class PrivateToken extends ValueMap
{
    private final LabelPlacement outer;

    PrivateToken(LabelPlacement outer)
    {
        this.outer = outer;
    }

    public boolean getBool(Object edgeObject)
    {
        return LabelPlacement.isPlaced(this.outer, (Edge2)edgeObject);
    }
}
