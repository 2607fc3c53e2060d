package app.session.layout.organic;

/**
 * A stored entry: the source object it was read for and the type name the schema creates it by.
 */
public class Entry {
    private final Object source;
    private final String type;

    /**
     * type must be registered on the schema, or Schema.create throws.
     */
    public Entry(Object source, String type) {
        this.source = source;
        this.type = type;
    }

    public Object getSource() {
        return source;
    }

    public String getType() {
        return type;
    }
}
