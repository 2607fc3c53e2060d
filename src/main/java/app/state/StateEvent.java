package app.state;

/**
 * A change of state, told by its type.
 */
public class StateEvent {
    private final int type;

    /**
     * Type codes are plain ints; nothing checks their range.
     */
    public StateEvent(final int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
