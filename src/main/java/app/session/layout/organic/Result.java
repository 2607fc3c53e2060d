package app.session.layout.organic;

/**
 * Outcome of handling an entry.
 */
public interface Result {
    /**
     * For a ResultNode, null until a handler sets a value.
     */
    Object getValue();
}
