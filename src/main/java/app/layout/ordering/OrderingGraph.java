package app.layout.ordering;

import layout.partial.ports.model.PortContext;

/**
 * The graph a layering orders.
 */
public interface OrderingGraph extends PortContext {
}
