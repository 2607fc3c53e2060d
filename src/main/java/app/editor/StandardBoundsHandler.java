package app.editor;

/**
 * Bounds of a label: the box its model gives it.
 */
final class StandardBoundsHandler implements ModelRegistry.Bounds {
}
