package app.editor;

import app.anim.Animation;

/**
 * An animation of graph elements over a duration: initialize before the first frame (starting the
 * startable given), calcFrame for each fraction of the time from 0 to 1, dispose after the last
 * (stopping the startable).
 */
abstract class AbstractAnimator implements Animation {
    private final Startable startable;
    private final long duration;

    /**
     * startable may be null; then initialize and dispose do nothing. The duration is only stored.
     */
    AbstractAnimator(final Startable startable, final long duration) {
        this.startable = startable;
        this.duration = duration;
    }

    long getDuration() {
        return duration;
    }

    public void initialize() {
        if (startable != null) {
            startable.start();
        }
    }

    public abstract void calcFrame(double fraction);

    public void dispose() {
        if (startable != null) {
            startable.stop();
        }
    }

    public void start() {
        initialize();
    }

    /**
     * The time is passed through unchanged as the frame fraction.
     */
    public void update(final double time) {
        calcFrame(time);
    }

    public void end() {
        dispose();
    }
}
