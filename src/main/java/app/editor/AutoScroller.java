package app.editor;

/**
 * Brings a view up to date while it is moved step by step.
 */
class AutoScroller {
    private final Graph2DViewHandle view;

    AutoScroller(final Graph2DViewHandle view) {
        this.view = view;
    }

    void update() {
        view.updateView();
    }
}
