package layout.partial.router;

/**
 * The data keys the partial layouter's row placement reads: the nodes that keep their place, and
 * the edges it lays out.
 */
final class RouterKeys
{
    static final Object FIXED_NODES = RouterKeys.class.getName() + ".FIXED_NODES";
    /**
     * This is the same key object as Switches.SELECTED, which is Switches.ROUTE_EDGE_KEY.
     */
    static final Object SELECTED_EDGES = Switches.SELECTED;

    private RouterKeys()
    {
    }
}
