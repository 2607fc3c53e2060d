package app.mirira;

/**
 * Simple container for three boolean flags.
 */
class NodeFlags {
    /** The selected flag. */
    private boolean selected;
    /** The marked flag. */
    private boolean marked;
    /** The blocked flag. */
    private boolean blocked;

    /** Creates instance with all flags unset. */
    NodeFlags() {
        // All three flags start false.
        this(false, false, false);
    }

    /** Creates instance with the specified properties. */
    NodeFlags(final boolean selected, final boolean marked, final boolean blocked) {
        this.selected = selected;
        this.marked = marked;
        this.blocked = blocked;
    }

    /**
     * Updates this instance by the specified NodeFlags where booleans
     * are merged by a logical OR.
     */
    void merge(final NodeFlags nf) {
        // A null argument is ignored, so merging a missing conflict result changes nothing.
        if (nf != null) {
            // Flags can only change from false to true through merging, never back.
            this.selected = this.selected || nf.selected;
            this.marked = this.marked || nf.marked;
            this.blocked = this.blocked || nf.blocked;
        }
    }

    /** Returns the selected flag. */
    static boolean isSelected(final NodeFlags nf) {
        // The static accessors do not accept null; a null argument throws NullPointerException.
        return nf.selected;
    }

    /** Returns the marked flag. */
    static boolean isMarked(final NodeFlags nf) {
        return nf.marked;
    }
    /** Sets the selected flag and returns the new value. */
    static boolean setSelected(final NodeFlags nf, final boolean selected) {
        nf.selected = selected;
        // Returns the argument, so the call can be used directly in a condition.
        return selected;
    }

    /** Sets the marked flag and returns the new value. */
    static boolean setMarked(final NodeFlags nf, final boolean marked) {
        nf.marked = marked;
        return marked;
    }

    /** Returns the blocked flag. */
    static boolean isBlocked(final NodeFlags nf) {
        return nf.blocked;
    }

    /** Sets the blocked flag and returns the new value. */
    static boolean setBlocked(final NodeFlags nf, final boolean blocked) {
        nf.blocked = blocked;
        return blocked;
    }

}
