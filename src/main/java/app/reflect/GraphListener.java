package app.reflect;

/**
 * Told of each structural change of a graph that fires events.
 */
public interface GraphListener {
    /**
     * Gets one call for each event the graph fires.
     */
    public void onGraphEvent(GraphEvent event);
}
