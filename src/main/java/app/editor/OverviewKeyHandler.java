package app.editor;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

/**
 * Handles keyboard navigation in the overview. Allows the user
 * to move the view via the arrow keys and zoom by pressing the
 * Plus and Minus keys.
 */
class OverviewKeyHandler implements KeyListener {
    private final OverviewComponent overview;


    /**
     * Constructor of <code>OverviewKeyHandler</code>.
     */
    OverviewKeyHandler(OverviewComponent overview) {
        this.overview = overview;
    }


    public void keyTyped(KeyEvent e) {
    }


    public void keyReleased(KeyEvent e) {
    }


    public void keyPressed(KeyEvent e) {
        boolean flag = NodeRealizerImplHandle.controlFlag;
        // Keys act only when the client property is exactly Boolean.TRUE; missing or any other
        // value ignores them.
        if (!Boolean.TRUE.equals(overview.getClientProperty(
                "Overview.AllowKeyboardNavigation"))) {
            return;
        }
        Point2D center;
        switch (e.getKeyCode()) {
            // VK_ADD and VK_SUBTRACT are the numeric keypad keys.
            case KeyEvent.VK_ADD:
                // zoom in (increase zoom level)
                overview.view.setZoom(overview.view.getZoom()
                                          * 1.25);
                overview.view.updateView();
                break;
            case KeyEvent.VK_SUBTRACT:
                // zoom out (decrease zoom level)
                overview.view
                        .setZoom(overview.view.getZoom() / 1.25);
                overview.view.updateView();
                break;
            case KeyEvent.VK_DOWN:
                // move the center point of the view downwards
                center = overview.view.getCenter();
                // Moves by half the view height in model units: 400 pixels high at zoom 2 gives
                // 100.
                overview.focusView(
                        center.getX(),
                        center.getY()
                                + (overview.view.getViewSize()
                                .getHeight() * .5d)
                                / overview.view.getZoom(), .5d);
                if (!flag)
                    break;
            case KeyEvent.VK_UP:
                // move the center point of the view upwards
                center = overview.view.getCenter();
                overview.focusView(
                        center.getX(),
                        center.getY()
                                - (overview.view.getViewSize()
                                .getHeight() * .5d)
                                / overview.view.getZoom(), .5d);
                if (!flag)
                    break;
            case KeyEvent.VK_RIGHT:
                // move the center point of the view rightwards
                center = overview.view.getCenter();
                // Sideways moves use half the view width, converted the same way.
                overview.focusView(
                        center.getX()
                                + (overview.view.getViewSize().getWidth() * .5d)
                                / overview.view.getZoom(),
                        center.getY(), .5d);
                if (!flag)
                    break;
            case KeyEvent.VK_LEFT:
                // move the center point of the view leftwards
                center = overview.view.getCenter();
                overview.focusView(
                        center.getX()
                                - (overview.view.getViewSize().getWidth() * .5d)
                                / overview.view.getZoom(),
                        center.getY(), .5d);
                break;
        }
    }
}
