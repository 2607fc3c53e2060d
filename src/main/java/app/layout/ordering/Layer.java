package app.layout.ordering;

/**
 * A layer of a layering, owning the sequence infos of its nodes.
 */
interface Layer {
}
