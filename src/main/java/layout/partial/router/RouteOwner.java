package layout.partial.router;

import app.reflect.DataMap;
import app.reflect.NodeHandle;

/**
 * The node a route belongs to.
 */
class RouteOwner
{
    private NodeHandle owner;

    RouteOwner(NodeHandle owner)
    {
        this.owner = owner;
    }

    static NodeHandle getOwner(RouteOwner route)
    {
        return route.owner;
    }

    /** Marks the owner node alone. */
    DataMap ownerMap()
    {
        return new NodeOwnerFilter(this);
    }
}
