package app.mirira;

/**
 * How a label may be placed: fixed labels stay, left-aligned labels keep their text to the left.
 */
public class LabelPreferences {
    private final boolean fixed;
    private final boolean leftAligned;

    public LabelPreferences(boolean fixed, boolean leftAligned) {
        this.fixed = fixed;
        this.leftAligned = leftAligned;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isLeftAligned() {
        return leftAligned;
    }
}
