/*
 * Callback notified with the NodeRealizerImplHandle whose shape changed.
 */
package app.editor;

public interface SelectionChangeHandlerDelegate {
    void shapeChanged(NodeRealizerImplHandle realizer);
}
