package app.editor;

import java.awt.event.MouseEvent;

/**
 * A mouse event of a view with its point in world coordinates.
 */
public class PointerEvent implements CursorRegion {
    private final MouseEvent event;
    private final double x;
    private final double y;

    /**
     * x and y are world coordinates given by the caller; the mouse event's own point is in
     * component pixels.
     */
    public PointerEvent(final MouseEvent event, final double x, final double y) {
        this.event = event;
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * The mouse event's id, e.g. {@link MouseEvent#MOUSE_PRESSED}.
     */
    public int getType() {
        return event.getID();
    }
}
