/*
 * Handler that accepts each RouteItem and does nothing with it.
 */
package layout.partial.router;

class NoOpHandler implements Handler
{
    public void accept(RouteItem routeItem)
    {
    }
}
