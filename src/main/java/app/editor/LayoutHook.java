package app.editor;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.anim.Animation;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import diagram.anim.Value2D;

/**
 * Takes a layout's result to the graph of a view: the nodes glide to their new boxes over the
 * controller's duration (at once for a duration of 0), then the edges get their new bends and,
 * if the controller says so, the view fits the graph.
 */
public class LayoutHook {
    private final LayoutController controller;
    private final GraphView graph;

    LayoutHook(final LayoutController controller, final GraphView graph) {
        this.controller = controller;
        this.graph = graph;
    }

    /**
     * boxes maps each node to its new box, bends each edge to its list of bend points.
     */
    public void apply(final Graph2DViewHandle view, final Map boxes, final Map bends) {
        final List moves = new ArrayList();
        for (Iterator it = boxes.entrySet().iterator(); it.hasNext();) {
            final Map.Entry e = (Map.Entry) it.next();
            final Rectangle2D box = (Rectangle2D) e.getValue();
            final NodeRealizerImplHandle r = graph.getRealizer((NodeHandle) e.getKey());
            // The size is set at once; only the centre glides, towards the centre of the new box.
            r.setSize(box.getWidth(), box.getHeight());
            // Each mover's target reads its own node's final box.
            moves.add(new NodeMoveAnimator(r, new Value2D() {
                public double getX() {
                    return box.getCenterX();
                }

                public double getY() {
                    return box.getCenterY();
                }
            }, null, controller.getDuration(), null));
        }
        final Animation run = new Animation() {
            public void start() {
                for (int i = 0; i < moves.size(); i++) {
                    ((AbstractAnimator) moves.get(i)).start();
                }
            }

            public void update(final double t) {
                for (int i = 0; i < moves.size(); i++) {
                    ((AbstractAnimator) moves.get(i)).update(t);
                }
                // Refreshed on every frame so the nodes show their moving positions.
                graph.refresh();
            }

            public void end() {
                // Bends and fitting wait until the move has ended, so edges are not changed while
                // nodes glide.
                finish(view, moves, bends);
            }
        };
        // A zero or negative duration runs start, a single update at fraction 1 and end at once,
        // without the navigator.
        if (controller.getDuration() <= 0) {
            run.start();
            run.update(1.0);
            run.end();
        } else {
            ViewNavigator.play(run, controller.getDuration());
        }
    }

    private void finish(final Graph2DViewHandle view, final List moves, final Map bends) {
        // Each mover is ended first, so the nodes sit at their targets before the bends are set.
        for (int i = 0; i < moves.size(); i++) {
            ((AbstractAnimator) moves.get(i)).end();
        }
        // Edges missing from bends keep the bends they had.
        for (Iterator it = bends.entrySet().iterator(); it.hasNext();) {
            final Map.Entry e = (Map.Entry) it.next();
            final EdgeRealizerHandle r = graph.getRealizer((Edge2) e.getKey());
            // Old bends are cleared, so an edge mapped to an empty list ends up with no bends.
            r.clearBends();
            for (Iterator p = ((List) e.getValue()).iterator(); p.hasNext();) {
                final app.geom.Point2 b = (app.geom.Point2) p.next();
                r.appendBend(b.x, b.y);
            }
        }
        if (controller.isFitContent()) {
            view.fitContent();
        }
        graph.refresh();
    }
}
