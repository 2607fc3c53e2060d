package app.util;

/**
 * Read access to a two-dimensional vector.
 */
public interface Vec2Ref {
    /**
     * Read access only, yet a Vec2 behind this reference may still change in place.
     */
    double getX();

    double getY();
}
