/*
 * Boolean map view that is true only for the node identical to RouteOwner's current owner, which
 * is looked up again on every call.
 */
package layout.partial.router;

import app.util.ValueMap;

class NodeOwnerFilter extends ValueMap
{
    private final RouteOwner outer;

    NodeOwnerFilter(RouteOwner owner)
    {
        this.outer = owner;
    }

    public boolean getBool(Object nodeObject)
    {
        return nodeObject == RouteOwner.getOwner(this.outer);
    }
}
