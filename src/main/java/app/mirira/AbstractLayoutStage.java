package app.mirira;

/**
 * A stage wrapping a core layouter; by default it hands both calls on to the core, and a stage
 * without a core lays out nothing.
 */
public abstract class AbstractLayoutStage implements LayoutStage {
    private Layouter core;

    protected AbstractLayoutStage() {
    }

    protected AbstractLayoutStage(Layouter core) {
        this.core = core;
    }

    public void setCoreLayouter(Layouter core) {
        this.core = core;
    }

    public Layouter getCoreLayouter() {
        return core;
    }

    public boolean canLayout(GraphModelBase graph) {
        // With no core this is always true.
        return isLayoutable(graph);
    }

    public void doLayout(GraphModelBase graph) {
        doLayoutCore(graph);
    }

    protected boolean isLayoutable(GraphModelBase graph) {
        // A stage without a core counts as able to lay out any graph.
        return core == null || core.canLayout(graph);
    }

    /**
     * Runs the core this stage was made with (or given through this base class).
     */
    protected void prepareLayout(GraphModelBase graph) {
        // Behaves the same as doLayoutCore, so without a core this does nothing.
        doLayoutCore(graph);
    }

    protected void doLayoutCore(GraphModelBase graph) {
        if (core != null) {
            core.doLayout(graph);
        }
    }
}
