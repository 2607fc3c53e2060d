package app.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Timer;

/**
 * Scrolls a view while the mouse is dragged beyond its border, faster the farther out it is, and
 * hands the drag on to the view again after each step so that the edit goes on.
 */
class DragController extends MouseAdapter {
    final Graph2DViewHandle view;
    /**
     * Shared by every controller, not set per view.
     */
    private static boolean fallback;
    private final DragMoveListener mover = new DragMoveListener(this);
    /**
     * Fires every 50 ms while the pointer is outside the view; mover does each scroll step.
     */
    private final Timer timer = new Timer(50, mover);

    DragController(final Graph2DViewHandle view) {
        this.view = view;
        view.addMouseListener(this);
        view.addMouseMotionListener(this);
    }

    public void mouseDragged(final MouseEvent e) {
        final int x = e.getX();
        final int y = e.getY();
        // Distance beyond the border, negative left or above, 0 inside: x = -30 gives -30, x = 530
        // in a 500 wide view gives 30.
        mover.dragDx = x < 0 ? x : Math.max(0, x - view.getWidth());
        mover.dragDy = y < 0 ? y : Math.max(0, y - view.getHeight());
        mover.pendingEvent = e;
        // Back inside, scrolling stops; outside, the timer starts once and mover keeps the latest
        // event.
        if (mover.dragDx == 0 && mover.dragDy == 0) {
            timer.stop();
        } else if (!timer.isRunning()) {
            timer.start();
        }
    }

    public void mouseReleased(final MouseEvent e) {
        timer.stop();
        // No stale event is handed on after the release.
        mover.pendingEvent = null;
    }

    boolean isScrolling() {
        return timer.isRunning();
    }

    /**
     * Whether drag events are made with the older constructor.
     */
    static boolean useFallback() {
        return fallback;
    }

    static void setFallback(final boolean on) {
        fallback = on;
    }
}
