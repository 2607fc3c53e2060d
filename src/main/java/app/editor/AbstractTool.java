package app.editor;

/**
 * Base of the tools a view's edit mode hands pointer events to.
 */
public abstract class AbstractTool implements GraphItem, InteractionContext {
    private boolean enabled = true;

    public boolean canInteract() {
        return enabled;
    }

    /**
     * Disabling cancels any running interaction; enabling starts nothing.
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            cancelInteraction();
        }
    }

    public void cancelInteraction() {
    }
}
