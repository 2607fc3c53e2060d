/*
 * Holds a width and height that never change once built, compared by exact value.
 */
package app.geom;

/**
 * Immutable width and height.
 */
public class Dimension2 {
    public final double width;
    public final double height;

    public Dimension2(final double width, final double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public boolean equals(final Object o) {
        return o instanceof Dimension2 && ((Dimension2) o).width == width && ((Dimension2) o).height == height;
    }

    public int hashCode() {
        // Combines both hashes as width hash * 31 + height hash, so sizes that are equal hash
        // alike.
        return Double.hashCode(width) * 31 + Double.hashCode(height);
    }

    public String toString() {
        // Width 2 and height 3 give "2.0 x 3.0".
        return width + " x " + height;
    }
}
