package app.util;

/**
 * Supplies a center point, read on every call.
 */
public interface CenterProvider {
    /**
     * Separate calls: a center that moves between them yields a mixed point.
     */
    double centerX();

    double centerY();
}
