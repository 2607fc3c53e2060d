package app.editor;

/**
 * Marks the package constructors of the layered painter's element painters; never made.
 */
final class PainterAccess {
    /**
     * Private and never called, so no instance exists.
     */
    private PainterAccess() {
    }
}
