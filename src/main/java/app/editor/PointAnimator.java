/*
 * Glides a view's center toward a target on a Swing timer that fires every 20 ms. On each tick the
 * center moves the fraction progress of the remaining distance, so the motion slows near the end.
 * setTarget changes the target in place and resets the 500 ms deadline, so a call during a run
 * redirects that run instead of starting another.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Point2D;

import javax.swing.Timer;

final class PointAnimator implements ActionListener {
    
    private final Timer timer;
    private final OverviewComponent host;
    private Point2D.Double target;
    private double progress;
    private long deadlineMillis;

    public PointAnimator(OverviewComponent animationHost) {
        host = animationHost;
        target = new Point2D.Double(0, 0);
        timer = new Timer(20, this);
        timer.setRepeats(true);
        timer.setDelay(20);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Point2D center = host.view.getCenter();
        double zoom = host.view.getZoom();
        
        double deltaX = target.x - center.getX();
        double deltaY = target.y - center.getY();
        // With progress 0.25, a center at 0 and a target at 100, the first tick moves to 25 and
        // the next to 43.75. A progress of 0 leaves the center still until the deadline makes it
        // jump.
        double newX = center.getX() + deltaX * progress;
        double newY = center.getY() + deltaY * progress;
        double deltaX2 = target.x - newX;
        double deltaY2 = target.y - newY;
        
        if (progress >= 1) {
            newX = target.x;
            newY = target.y;
            timer.stop();
        } else if (System.currentTimeMillis() > deadlineMillis) {
            newX = target.x;
            newY = target.y;
            timer.stop();
        } else {
            // The remaining distance times the zoom is a distance in screen pixels. At zoom 2, 3
            // world units are 6 pixels, so the animation continues. It jumps to the target once
            // under 5 pixels remain.
            if (Math.max(Math.abs(deltaX2), Math.abs(deltaY2)) * zoom < 5) {
                newX = target.x;
                newY = target.y;
                timer.stop();
            }
        }
        
        host.view.setCenter(newX, newY);
        host.view.repaint();
    }

    public void setTarget(double targetX, double targetY, double animationSpeed) {
        target.x = targetX;
        target.y = targetY;
        progress = animationSpeed;
        deadlineMillis = System.currentTimeMillis() + 500;
        if (!timer.isRunning()) {
            timer.start();
        }
    }
}
