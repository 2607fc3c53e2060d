package app.mirira;

import app.reflect.GraphHandle;

/** Utility class to run a layout in different modes. */
public class LayoutRunner extends AbstractLayoutStage {

    /** Create new layout runner without configured core layout algorithm. */
    public LayoutRunner() {
    }

    /** Create new layout runner and the core layouter this instance will call. */
    public LayoutRunner(final Layouter core) {
        this.setCoreLayouter(core);
    }

    /**
     * Run the layout for the given graph.
     * @param graph The graph to run the layout for.
     * @return the result of the layout call.
     */
    public LabelGraph runLayout(final GraphModelBase graph) {
        // The same graph serves as both the working instance and the persistent instance.
        return this.runLayoutWith(graph, graph);
    }

    /**
     * Run the layout with a given working instance and persistent graph.
     * @param workInProcess The working instance.
     * @param persistent The persistent instance.
     * @return the result of the layout call.
     */
    public LabelGraph runLayoutWith(final GraphHandle workInProcess, final LabelGraph persistent) {
        // Replaces the configured core with the call wrapper during this call only.
        final Layouter core = this.getCoreLayouter();
        final LayoutCall call = new LayoutCall(core, workInProcess, persistent);
        this.setCoreLayouter(call);
        // getResult runs the layout (once) and returns its result.
        try {
            return call.getResult();
        } finally {
            this.setCoreLayouter(core);
        }
    }

    /**
     * Run the layout algorithm that has been set as core.
     */
    public void doLayout(final GraphModelBase graph) {
        this.doLayoutWith(graph, graph);
    }

    /**
     * Run the layout with a given working instance and persistent graph,
     * if a core is set.
     * @param workInProcess The working instance.
     * @param persistent The persistent instance.
     */
    public void doLayoutWith(final GraphHandle workInProcess, final LabelGraph persistent) {
        // Without a core nothing happens, and the core is not replaced.
        if (this.getCoreLayouter() != null) {
            final Layouter core = this.getCoreLayouter();
            final LayoutCall call = new LayoutCall(core, workInProcess, persistent);
            // During this call getCoreLayouter returns the wrapper, not the original layouter.
            this.setCoreLayouter(call);
            try {
                call.execute();
            } finally {
                this.setCoreLayouter(core);
            }
        }
    }

    public boolean canLayout(final GraphModelBase graph) {
        if (this.getCoreLayouter() != null) {
            return this.getCoreLayouter().canLayout(graph);
        } else {
            // With no core set, any graph is accepted, even though doLayout will then do nothing.
            return true;
        }
    }
}
