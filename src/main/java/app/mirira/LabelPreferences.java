package app.mirira;

/**
 * How a label may be placed: fixed labels stay, left-aligned labels keep their text to the left;
 * the sides say where along its edge it would rather lie (the centre unless given).
 */
public class LabelPreferences {
    private final boolean fixed;
    private final boolean leftAligned;
    private final EdgeSides sides;

    public LabelPreferences(boolean fixed, boolean leftAligned) {
        // Without given sides the label prefers the centre of its edge, as the class comment
        // states.
        this(fixed, leftAligned, new EdgeSides(false, true, false));
    }

    public LabelPreferences(boolean fixed, boolean leftAligned, EdgeSides sides) {
        this.fixed = fixed;
        this.leftAligned = leftAligned;
        this.sides = sides;
    }

    public EdgeSides getSides() {
        return sides;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isLeftAligned() {
        return leftAligned;
    }
}
