package app.editor;

/**
 * The tool an interaction handler works for.
 */
public interface InteractionContext {
    /**
     * Stops the interaction that is under way for this tool.
     */
    void cancelInteraction();
}
