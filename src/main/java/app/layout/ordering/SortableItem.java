package app.layout.ordering;

import layout.partial.ports.model.PortStyle;

/**
 * An item a layering sorts.
 */
public interface SortableItem extends PortStyle {
}
