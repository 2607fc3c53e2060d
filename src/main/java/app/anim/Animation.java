package app.anim;

/**
 * Something that changes over time: started once, updated with the time from 0 to 1, ended once.
 */
public interface Animation {
    /**
     * Called once, before the first update.
     */
    public void start();

    /**
     * time is the elapsed fraction from 0 to 1.
     */
    public void update(double time);

    public void end();
}
