package layout.partial.router;

import layout.organic.OrganicLayouter;

/**
 * The data keys the partial layouter's row placement reads: the nodes that keep their place, and
 * the edges it lays out.
 */
final class RouterKeys
{
    static final Object FIXED_NODES = OrganicLayouter.class.getName() + ".FIXED_NODES";
    static final Object SELECTED_EDGES = Switches.SELECTED;

    private RouterKeys()
    {
    }
}
