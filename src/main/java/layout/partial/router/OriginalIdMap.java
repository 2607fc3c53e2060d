/*
 * Maps a node to its recorded original id and returns the node itself when the lookup yields null.
 * A non-null key therefore always maps to a non-null value.
 */
package layout.partial.router;

import app.reflect.DataMap;
import app.util.ValueMap;

class OriginalIdMap extends ValueMap
{
    private final DataMap node2OriginalId;
    private final RouteBuilder outer;

    OriginalIdMap(RouteBuilder outer, DataMap node2OriginalId)
    {
        this.outer = outer;
        this.node2OriginalId = node2OriginalId;
    }

    public Object get(Object nodeObject)
    {
        Object originalId = this.node2OriginalId.get(nodeObject);
        return originalId == null?nodeObject:originalId;
    }
}
