package app.mirira;

import app.reflect.GraphHandle;

/**
 * One run of a core layouter on a graph; the layout runs once, on execute or on the first
 * getResult, and its result is the layout data graph.
 */
class LayoutCall implements Layouter {
    private final Layouter core;
    private final GraphHandle graph;
    private final LabelGraph result;
    private boolean done;

    LayoutCall(Layouter core, GraphHandle graph, LabelGraph result) {
        this.core = core;
        this.graph = graph;
        this.result = result;
    }

    public void execute() {
        // The flag is set before the layout runs, so a layout that throws is not tried again by
        // getResult.
        if (!done) {
            done = true;
            core.doLayout((GraphModelBase) graph);
        }
    }

    public LabelGraph getResult() {
        execute();
        return result;
    }

    public boolean canLayout(GraphModelBase graph) {
        return core.canLayout(graph);
    }

    /**
     * Unlike execute, this runs the core on the given graph on every call, without the once-only
     * flag.
     */
    public void doLayout(GraphModelBase graph) {
        core.doLayout(graph);
    }
}
