package app.editor;

import java.awt.event.MouseEvent;

import app.geom.Point2;

/**
 * The magnifier mode: a lens following the mouse over the view shows the graph under it enlarged;
 * editing goes on as in the plain mode.
 */
class MagnifierHost extends EditMode {
    Graph2DViewHandle canvas;
    private final MagnifierTool magnifier;

    MagnifierHost() {
        // The magnifier gets its own view with a new, empty GraphView, apart from the edited one.
        magnifier = new MagnifierTool(this, new Graph2DViewHandle(new GraphView()));
    }

    public void setActiveView(final Graph2DViewHandle view) {
        super.setActiveView(view);
        canvas = view;
    }

    GraphView getGraphView() {
        return canvas.getGraph();
    }

    public void mouseMoved(final MouseEvent e) {
        magnifier.setCenter(new Point2(canvas.toWorldX(e.getX()), canvas.toWorldY(e.getY())));
        // Added on the first move only, so the lens is not added twice.
        if (!canvas.paintables().contains(magnifier)) {
            canvas.addPaintable(magnifier);
        }
        canvas.repaint();
    }

    public void mouseDragged(final MouseEvent e) {
        super.mouseDragged(e);
        // The plain mode handles the drag first, then the lens follows the mouse.
        mouseMoved(e);
    }

    public void mouseExited(final MouseEvent e) {
        // Leaving the view hides the lens; the next move adds it again.
        canvas.removePaintable(magnifier);
    }

    static MagnifierTool magnifierOf(final MagnifierHost host) {
        return host.magnifier;
    }
}
