package app.layout;

/**
 * The value a selection context holds for an item, and whether the item is done.
 */
class Descriptor {
    private final Object value;
    private final boolean done;

    /**
     * Both fields are final, so a changed state needs a new descriptor.
     */
    Descriptor(Object value, boolean done) {
        this.value = value;
        this.done = done;
    }

    Object value() {
        return value;
    }

    boolean isDone() {
        return done;
    }
}
