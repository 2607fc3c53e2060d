package diagram.anim;

/**
 * A pair of numbers an animation moves to: a point, or a scale along x and y.
 */
public interface Value2D {
    /**
     * For a scale, x and y are the factors along each axis.
     */
    double getX();

    double getY();
}
