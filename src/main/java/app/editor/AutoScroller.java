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

    // a paintable that moves with the view's steps (the drop highlight)
    private Paintable registered;

    /**
     * Only one paintable is kept; registering another replaces it.
     */
    void register(final Paintable p) {
        registered = p;
    }

    /**
     * Ends a step: the view is brought up to date, with the registered paintable.
     */
    void stop() {
        // Only brings the view up to date; the paintable stays registered.
        update();
    }
}
