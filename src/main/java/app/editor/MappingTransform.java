package app.editor;

/**
 * A transform made by a MappingStrategy, handed back to it to map points.
 */
interface MappingTransform {
}
