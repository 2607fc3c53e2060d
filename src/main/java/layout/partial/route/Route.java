package layout.partial.route;

/**
 * The route a port group is laid along.
 */
public interface Route {
}
