package app.mirira;

/**
 * Interface for layout algorithms that can be used as stages in a sequential layout
 * process.
 */
public interface LayoutStage extends Layouter {
    /**
     * Set the core algorithm.
     */
    void setCoreLayouter(Layouter core);

    /**
     * Retrieve the currently set core algorithm.
     */
    Layouter getCoreLayouter();
}
