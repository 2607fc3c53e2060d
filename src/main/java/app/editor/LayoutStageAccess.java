package app.editor;

/**
 * Marks the constructor a layout stage is made through by its owner model (EdgeLabelLayouter).
 */
final class LayoutStageAccess {
    /**
     * Private and never called, so no instance is ever made.
     */
    private LayoutStageAccess() {
    }
}
