package app.editor;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.Timer;

import app.anim.Animation;
import app.geom.Point2;

/**
 * Moves a view to a zoom and view point, or to fit its graph, at once or animated over half a
 * second: animateTo or nothing (fit) sets the goal, commit goes there.
 */
class ViewNavigator {
    private static final long DURATION = 500;
    final Graph2DViewHandle view;
    private boolean animated;
    private double goalZoom;
    private Point2D goalViewPoint;
    private Timer timer;

    ViewNavigator(final Graph2DViewHandle view) {
        this.view = view;
    }

    /**
     * The view, whose "Zoom" and "ViewPoint" property changes tell of each move.
     */
    Graph2DViewHandle getModel() {
        return view;
    }

    double getZoom() {
        return view.getZoom();
    }

    Point2D getViewPoint() {
        return view.getViewPoint();
    }

    void setAnimated(final boolean on) {
        animated = on;
    }

    void animateTo(final double zoom, final Point2D viewPoint, final boolean animate) {
        goalZoom = zoom;
        goalViewPoint = viewPoint;
        animated = animate;
    }

    void commit() {
        final double zoom;
        final Point2 center;
        // No goal set means fit: the fit zoom, centred on the graph's bounding box.
        if (goalViewPoint == null) {
            final Rectangle b = view.getGraph().getBoundingBox();
            zoom = view.getFitZoom();
            center = new Point2(b.getCenterX(), b.getCenterY());
        } else {
            zoom = goalZoom;
            // The goal names the view point, and the move needs the centre: half the view's size
            // in graph units is added, so width 800 at zoom 2 adds 200.
            center = new Point2(goalViewPoint.getX() + view.getWidth() / 2.0 / zoom,
                    goalViewPoint.getY() + view.getHeight() / 2.0 / zoom);
        }
        // A goal is used once; a commit without a new animateTo fits.
        goalViewPoint = null;
        if (animated) {
            // The timer is kept so isAnimating can tell whether it still runs.
            timer = play(new ZoomAnimation(view, zoom, center, System.currentTimeMillis(), new AutoScroller(view)), DURATION);
        } else {
            // Without animation the zoom is set first, then the scroll to the centre.
            new ZoomAction(this, zoom).applyZoom();
            new DeferredScroll(this, center).start();
        }
    }

    /**
     * True while an animated move of this navigator runs.
     */
    boolean isAnimating() {
        return timer != null && timer.isRunning();
    }

    /**
     * Runs the animation on a 20 ms timer from time 0 to 1.
     */
    static Timer play(final Animation animation, final long duration) {
        final long start = System.currentTimeMillis();
        animation.start();
        // A tick every 20 ms, about 25 updates over the 500 ms move.
        final Timer timer = new Timer(20, null);
        timer.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                // Clamped to 1, so a late tick still ends exactly at the goal, and end runs once,
                // after that last update.
                final double t = Math.min(1.0, (System.currentTimeMillis() - start) / (double) duration);
                animation.update(t);
                if (t >= 1.0) {
                    timer.stop();
                    animation.end();
                }
            }
        });
        timer.start();
        return timer;
    }
}
