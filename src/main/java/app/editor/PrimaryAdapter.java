package app.editor;

/**
 * Puts a renderer on its view while started; the view's renderer before comes back when stopped.
 */
final class PrimaryAdapter implements Startable {
    private final Renderer renderer;
    private final Graph2DViewHandle view;
    private GraphRenderer previous;

    PrimaryAdapter(final Renderer renderer, final Graph2DViewHandle view) {
        this.renderer = renderer;
        this.view = view;
    }

    public void start() {
        // Read at each start, so stop puts back the renderer the view had then.
        previous = view.getRenderer();
        view.setRenderer(renderer);
        view.repaint();
    }

    public void stop() {
        view.setRenderer(previous);
        view.repaint();
    }
}
