package app.editor;

import java.util.ArrayList;
import java.util.List;

/**
 * Repaints a view where the paintables it tracks are after a change.
 */
class RepaintTracker {
    private final Graph2DViewHandle view;
    private final List tracked = new ArrayList();

    RepaintTracker(final Graph2DViewHandle view) {
        this.view = view;
    }

    void add(final Paintable p) {
        tracked.add(p);
    }

    void update() {
        // The whole view is repainted; the tracked paintables are not consulted.
        view.repaint();
    }
}
