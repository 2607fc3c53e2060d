/*
 * An immutable record of the free space kept on each of a box's four sides; margins with equal
 * side values are equal and hash alike, whichever instance holds them.
 */
package app.mirira;

/**
 * Space kept free around a box, per side.
 */
final class Margins {
    /**
     * All four sides zero, for a box that keeps no free space.
     */
    static final Margins NONE = new Margins(0, 0, 0, 0);

    final double top;
    final double left;
    final double bottom;
    final double right;

    Margins(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Margins)) {
            return false;
        }
        Margins m = (Margins) o;
        return top == m.top && left == m.left && bottom == m.bottom && right == m.right;
    }

    public int hashCode() {
        return Double.hashCode(top) + 31 * (Double.hashCode(left) + 31 * (Double.hashCode(bottom) + 31 * Double.hashCode(right)));
    }
}
