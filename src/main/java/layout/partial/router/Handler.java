/*
 * Callback interface whose single method receives one RouteItem per call; NoOpHandler implements
 * it by ignoring the item.
 */
package layout.partial.router;

interface Handler
{
    void accept(RouteItem routeItem);
}
