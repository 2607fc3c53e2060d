package app.state;

/**
 * Told of each {@link StateEvent}.
 */
public interface StateListener {
    /**
     * Gets every event whatever its type; picking by getType is up to the listener.
     */
    void handleEvent(StateEvent e);
}
