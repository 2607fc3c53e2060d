package app.editor;

/**
 * A world point a cursor is asked for.
 */
public interface CursorRegion {
    /**
     * World coordinates, not view pixels.
     */
    double getX();

    double getY();
}
