package layout.partial.router;

import app.reflect.DataMap;
import app.reflect.NodeHandle;

/**
 * Builds the id maps a route over an area node reads: original ids, and parent ids with the area
 * node put under a parent of its own.
 */
class RouteBuilder
{
    DataMap originalIds(DataMap node2OriginalId)
    {
        return new OriginalIdMap(this, node2OriginalId);
    }

    DataMap parentIds(NodeHandle areaNode, Object areaParentId, DataMap node2ParentId)
    {
        return new AreaParentMap(this, areaNode, areaParentId, node2ParentId);
    }
}
