/*
 * Carries one layout run's settings. The view, its graph, the label graph and the controller are
 * fixed at construction. The other eight settings start at defaults (false, 0, null, scale 1)
 * until a setter changes them or reset copies them from the controller.
 */
package app.editor;

import app.mirira.LabelGraph;
import app.mirira.Layouter;

/**
 * One layout run's view, graph and settings, as a layout controller hands them on.
 */
class LayoutSession {
    final Graph2DViewHandle view;
    final GraphView graph;
    final LabelGraph labelGraph;
    final LayoutController controller;
    private boolean selected;
    private long duration;
    private Layouter layoutAlgorithm;
    private boolean fitContent;
    private boolean incremental;
    private boolean mirrored;
    private boolean interactive;
    /**
     * Starts at 1, the same value reset puts back.
     */
    private double scale = 1;

    LayoutSession(final Graph2DViewHandle view, final LabelGraph labelGraph, final LayoutController controller) {
        this.view = view;
        // Read once here; if the view later shows another graph, this field still names the graph
        // it had at construction.
        this.graph = view.getGraph();
        this.labelGraph = labelGraph;
        this.controller = controller;
    }

    void setSelected(final boolean selected) {
        this.selected = selected;
    }

    void setDuration(final long duration) {
        this.duration = duration;
    }

    void setLayoutAlgorithm(final Layouter layoutAlgorithm) {
        this.layoutAlgorithm = layoutAlgorithm;
    }

    void setFitContent(final boolean fitContent) {
        this.fitContent = fitContent;
    }

    void setIncremental(final boolean incremental) {
        this.incremental = incremental;
    }

    void setMirrored(final boolean mirrored) {
        this.mirrored = mirrored;
    }

    void setInteractive(final boolean interactive) {
        this.interactive = interactive;
    }

    void setScale(final double scale) {
        this.scale = scale;
    }

    /**
     * Back to the controller's settings.
     */
    void reset() {
        selected = controller.isSelected();
        duration = controller.getDuration();
        layoutAlgorithm = controller.getLayoutAlgorithm();
        fitContent = controller.isFitContent();
        incremental = controller.isIncremental();
        mirrored = controller.isMirrored();
        interactive = controller.isInteractive();
        // Scale is not read from the controller; it goes back to 1, while the seven other settings
        // take the controller's current values.
        scale = 1;
    }

    void dispose() {
        // Clears only the algorithm; the other settings keep their values, and a later reset takes
        // the algorithm from the controller again.
        layoutAlgorithm = null;
    }
}
