package app.mirira;

/**
 * The innermost link of a multi-stage chain: runs the layouter's own algorithm.
 */
class ValidatingLayouter implements Layouter {
    private final MultiStageLayouter layouter;

    ValidatingLayouter(MultiStageLayouter layouter) {
        this.layouter = layouter;
    }

    public boolean canLayout(GraphModelBase graph) {
        return layouter.accepts(graph);
    }

    public void doLayout(GraphModelBase graph) {
        // Layout is only the layouter's prepare step; canLayout defers to its accepts.
        layouter.prepare(graph);
    }
}
