package app.editor;

/**
 * Bounds of a cropping label: its box, which its text may exceed (PainterCroppingHandler cuts it off).
 */
final class CroppingBoundsHandler implements ModelRegistry.Bounds {
}
