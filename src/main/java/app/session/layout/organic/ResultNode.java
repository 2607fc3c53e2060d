package app.session.layout.organic;

/**
 * Result that an entry handler fills with the value it produced.
 */
public class ResultNode implements Result {
    private Object value;

    public Object getValue() {
        return value;
    }

    /**
     * Replaces any earlier value; null is stored as given.
     */
    public void setValue(Object value) {
        this.value = value;
    }
}
