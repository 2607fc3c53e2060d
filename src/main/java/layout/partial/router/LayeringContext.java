package layout.partial.router;

import app.layout.ordering.NodeSlot;
import app.layout.ordering.NodeSource;
import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

/**
 * What a layering of the partial layouter keeps per node: its port layout, and the slot of a node
 * placed for an edge (every other node is a real one).
 */
class LayeringContext implements NodeSource
{
    final BooleanPropertyMap portLayouts;
    final Mapper slots;

    LayeringContext(BooleanPropertyMap portLayouts, Mapper slots)
    {
        this.portLayouts = portLayouts;
        this.slots = slots;
    }

    /**
     * A node without a slot gets the shared REAL_NODE slot, so this never returns null.
     */
    public NodeSlot slotOf(NodeHandle node)
    {
        NodeSlot slot = (NodeSlot)this.slots.get(node);
        return slot != null ? slot : REAL_NODE;
    }

    /**
     * Kind 0 with no edge marks a real node, and every unmapped node shares this one instance.
     */
    private static final NodeSlot REAL_NODE = new NodeSlot()
    {
        public int kind()
        {
            return 0;
        }

        public Edge2 edge()
        {
            return null;
        }
    };
}
