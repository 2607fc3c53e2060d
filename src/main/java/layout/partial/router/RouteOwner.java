package layout.partial.router;

import app.reflect.NodeHandle;

/**
 * The node a route belongs to.
 */
class RouteOwner
{
    /**
     * The owner is set only in this constructor and read through the static getOwner.
     */
    private NodeHandle owner;

    RouteOwner(NodeHandle owner)
    {
        this.owner = owner;
    }

    static NodeHandle getOwner(RouteOwner route)
    {
        return route.owner;
    }
}
