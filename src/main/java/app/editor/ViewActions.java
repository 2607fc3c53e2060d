package app.editor;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JToolBar;

/**
 * Navigation buttons for a view: zoom in and out, fit the graph (a toggle back to where the view
 * was) and pan by half a view in four directions. With the client property
 * "NavigationComponent.AnimateFitContent" set to "true" the fit is animated.
 */
class ViewActions extends JToolBar {
    final ViewNavigator navigator;

    ViewActions(final Graph2DViewHandle view) {
        navigator = new ViewNavigator(view);
        setFloatable(false);
        final Action in = new ZoomInAction(view, null);
        in.putValue(Action.SMALL_ICON, new ZoomIcon(this, true));
        add(in);
        final Action out = new ZoomOutAction(view, null);
        out.putValue(Action.SMALL_ICON, new ZoomIcon(this, false));
        add(out);
        add(new FitContentToggleAction(this, null)).setText("Fit");
        // Each pan is half the view's width or height; the byte only picks the arrow drawn.
        add(new PanAction((byte) 8, -0.5, 0));
        add(new PanAction((byte) 0, 0, -0.5));
        add(new PanAction((byte) 2, 0, 0.5));
        add(new PanAction((byte) 4, 0.5, 0));
    }

    /**
     * Moves the view by the given parts of its width and height.
     */
    private final class PanAction extends AbstractAction {
        private final double dx;
        private final double dy;

        PanAction(final byte direction, final double dx, final double dy) {
            super(null, new ArrowIcon(ViewActions.this, direction));
            this.dx = dx;
            this.dy = dy;
        }

        public void actionPerformed(final ActionEvent e) {
            final Graph2DViewHandle view = navigator.getModel();
            final Point2D p = view.getViewPoint();
            // Width and height are divided by the zoom to turn them into graph units: at zoom 2 a
            // view 400 wide pans 0.5 * 400 / 2 = 100. The move is not animated.
            navigator.animateTo(view.getZoom(), new Point2D.Double(p.getX() + dx * view.getWidth() / view.getZoom(),
                    p.getY() + dy * view.getHeight() / view.getZoom()), false);
            // animateTo only sets the goal; commit makes the move.
            navigator.commit();
        }
    }
}
