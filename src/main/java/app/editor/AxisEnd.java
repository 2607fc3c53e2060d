package app.editor;

/**
 * Owner of a bounded value, told when the value changes.
 */
interface AxisEnd {
    /**
     * Called after the bounded value changes.
     */
    void notifyChanged();
}
