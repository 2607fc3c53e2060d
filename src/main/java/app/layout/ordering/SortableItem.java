package app.layout.ordering;

/**
 * The item a node's sequence info sorts it by.
 */
interface SortableItem {
}
