package app.editor;

/**
 * A handler that takes a press and then, while running, the following pointer events.
 */
public interface HandlerBase {
    boolean handlePress(PointerEvent event);

    void attach(HandlerEndListener listener);

    void start();

    boolean isRunning();

    void cancel();

    /**
     * Gets the pointer events that follow the press while isRunning is true.
     */
    void onEvent(PointerEvent event);
}
