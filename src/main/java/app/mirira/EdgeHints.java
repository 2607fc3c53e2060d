package app.mirira;

/**
 * A node's port hint, registered per node under DATA_KEY: the side (1 top, 2 bottom, 4 right,
 * 8 left) its edge ends take when they have no port constraint of their own.
 */
public class EdgeHints {
    public static final Object DATA_KEY = "app.mirira.EdgeHints.DATA_KEY";

    /**
     * Meant to be a single side code; nothing here checks the value.
     */
    private final int value;

    public EdgeHints(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
