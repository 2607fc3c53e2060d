package app.editor;

import java.awt.event.MouseEvent;

/**
 * A mode measuring distances on the view: a drag draws a line from where it started to the mouse,
 * labelled with its width and height in world units.
 */
class MeasureTool extends EditMode {
    private final MeasureLineOverlay overlay = new MeasureLineOverlay(this);
    private double startX;
    private double startY;
    private double endX;
    private double endY;

    static Graph2DViewHandle viewOf(final MeasureTool tool) {
        return tool.getActiveView();
    }

    public void mousePressed(final MouseEvent e) {
        // A press starts a new line of zero length at the press point. Both ends are in world
        // units.
        startX = endX = view.toWorldX(e.getX());
        startY = endY = view.toWorldY(e.getY());
        // Removed before it is added, so a press while the overlay is already shown does not add
        // it a second time.
        view.removePaintable(overlay);
        view.addPaintable(overlay);
        view.repaint();
    }

    public void mouseDragged(final MouseEvent e) {
        endX = view.toWorldX(e.getX());
        endY = view.toWorldY(e.getY());
        view.repaint();
    }

    public void mouseReleased(final MouseEvent e) {
        // The release point becomes the final end of the line.
        mouseDragged(e);
    }

    /**
     * The start of the line, from the view's upper left corner.
     */
    double getOffsetX() {
        return startX - view.getViewPoint().getX();
    }

    double getOffsetY() {
        return startY - view.getViewPoint().getY();
    }

    double getWidth() {
        // Signed: negative when the mouse is left of the start. The label shows the absolute
        // value, e.g. start 10 and end 4 give -6, labelled 6.
        return endX - startX;
    }

    double getHeight() {
        return endY - startY;
    }

    double getLabelWidth() {
        return Math.abs(getWidth());
    }

    double getLabelHeight() {
        return Math.abs(getHeight());
    }
}
