package app.editor;

/**
 * Callback for a label of a node realizer.
 */
public interface LabelBoundsChangedHandlerDelegate {
    /**
     * Called to visit a particular label.
     */
    void visit(final NodeRealizerImplHandle source, final NodeLabelHandle label);
}
