/*
 * Immutable record of an edge's source group, target group, order, reversed flag and level, with a
 * few tests derived from them. The two keys are plain string objects used to look such data up.
 */
package layout.orthogonal.mixed;

/**
 * Information about node groups associated with an edge
 */
public class EdgeGroupInfo {
    public static final Object SOURCE_GROUP_KEY = "yext.layout.orthogonal.mixed.Group.SOURCE_GROUP_KEY";
    public static final Object TARGET_GROUP_KEY = "yext.layout.orthogonal.mixed.Group.TARGET_GROUP_KEY";

    public static final boolean FLAG_TRUE = true;
    public static final boolean FLAG_FALSE = false;

    public static final short SIDE_NONE = 0;
    public static final short SIDE_LEFT = 1;
    /**
     * SIDE_LEFT and SIDE_RIGHT share the value 1, so isSourceFirst holds for either of them.
     * LEVEL_ALT likewise equals LEVEL_ONE.
     */
    public static final short SIDE_RIGHT = 1;
    public static final short SIDE_TOP = 2;

    public static final short LEVEL_ONE = 1;
    public static final short LEVEL_TWO = 2;
    public static final short LEVEL_ZERO = 0;
    public static final short LEVEL_ALT = 1;

    private short sourceGroup;
    private short targetGroup;
    private short order;
    private boolean reversed;
    private short level;

    /**
     * Creates and initializes an instance for the specified arguments
     */
    public EdgeGroupInfo(short sourceGroup, short targetGroup, short order, boolean reversed, short level) {
        this.sourceGroup = sourceGroup;
        this.targetGroup = targetGroup;
        this.order = order;
        this.reversed = reversed;
        this.level = level;
    }

    public short getSourceGroup() {
        return sourceGroup;
    }

    public short getTargetGroup() {
        return targetGroup;
    }

    public short getOrder() {
        return order;
    }

    public boolean isReversed() {
        return reversed;
    }

    public short getLevel() {
        return level;
    }

    /**
     * True for every target group except 2 (SIDE_TOP), including SIDE_NONE.
     */
    public boolean isInner() {
        return targetGroup != SIDE_TOP;
    }

    public boolean isSourceFirst() {
        return sourceGroup == SIDE_LEFT;
    }

    /**
     * True only when the order is 2.
     */
    public boolean isSpecial() {
        return this.order == 2;
    }
}
