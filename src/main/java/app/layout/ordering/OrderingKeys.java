package app.layout.ordering;

/**
 * Data keys a sequencer reads.
 */
public final class OrderingKeys {
    /** The nodes that keep their place in their layer's order. */
    public static final Object FIXED_NODES = OrderingKeys.class.getName() + ".FIXED_NODES";

    private OrderingKeys() {
    }
}
