/*
 * Looks up a node's parent id in the backing map, except for one area node, which always gets the
 * fixed parent id given at construction. This lets a single node report a different parent without
 * the map being changed.
 */
package layout.partial.router;

import app.reflect.DataMap;
import app.reflect.NodeHandle;
import app.util.ValueMap;

class AreaParentMap extends ValueMap
{
    private final NodeHandle areaNode;
    private final Object areaParentId;
    private final DataMap node2ParentId;
    private final RouteBuilder outer;

    AreaParentMap(RouteBuilder outer, NodeHandle areaNode, Object areaParentId, DataMap node2ParentId)
    {
        this.outer = outer;
        this.areaNode = areaNode;
        this.areaParentId = areaParentId;
        this.node2ParentId = node2ParentId;
    }

    public Object get(Object nodeObject)
    {
        return nodeObject == this.areaNode?this.areaParentId:this.node2ParentId.get(nodeObject);
    }
}
