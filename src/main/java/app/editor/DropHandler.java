/*
 * Drag-and-drop listener for the graph view. While the NodeDropSupport is active, it shows a
 * DropHighlight painted on the view, tracks the NodeDropTarget taken from the support's feedback,
 * and highlights the node under the cursor. On every drag event, active or not, the support's
 * graph handler decides whether to accept. A drop converts the cursor to world coordinates and
 * passes the dropped data to tryDrop.
 */
package app.editor;

import app.reflect.NodeHandle;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

class DropHandler implements DropTargetListener {

    private final Graph2DViewHandle graph;
    private final DropHighlight dropFeedback;
    private final AutoScroller autoScroller;
    private final NodeDropSupport controller;
    /**
     * Set on dragEnter when the support's feedback target is a NodeDropTarget, and cleared on
     * dragExit and drop. While it is null, updateTarget falls back to a plain hit test on the
     * view.
     */
    private NodeDropTarget dropTarget;

    public DropHandler(NodeDropSupport dragController, Graph2DViewHandle graphHandle) {
        this.controller = dragController;
        this.graph = graphHandle;
        autoScroller = new AutoScroller(graphHandle);
        dropFeedback = new DropHighlight(this);
        // Registers the highlight with the auto-scroller that was built for the same view.
        autoScroller.register(dropFeedback);
    }

    public void dragEnter(DropTargetDragEvent dropTargetDragEvent) {
        if (controller.isActive()) {
            // Removing before adding keeps the highlight registered only once, even if an earlier
            // drag left it on the view.
            graph.removePaintable(dropFeedback);
            graph.addPaintable(dropFeedback);

            Feedback feedback = controller.findFeedback(graph);
            if (feedback != null) {
                DropHandler3 feedbackTarget = feedback.getTarget();
                if (feedbackTarget instanceof NodeDropTarget)
                    this.dropTarget = (NodeDropTarget) feedbackTarget;
            }
            updateTarget(dropTargetDragEvent);
		}
        // The accept check runs on every enter whether or not the support is active, so an
        // inactive support can still reject the drag.
        if((NodeDropSupport.getGraphHandler(controller).acceptsDrag(dropTargetDragEvent)) == false) {
            dropTargetDragEvent.rejectDrag();
        }
	}

    public void dragOver(DropTargetDragEvent dropTargetDragEvent) {
        if (controller.isActive()) {
            updateTarget(dropTargetDragEvent);
        }
        if((NodeDropSupport.getGraphHandler(controller).acceptsDrag(dropTargetDragEvent)) == false) {
            dropTargetDragEvent.rejectDrag();
        }
	}

    public void dropActionChanged(DropTargetDragEvent dropTargetDragEvent) {
    }

    public void dragExit(DropTargetEvent dropTargetEvent) {
        if (controller.isActive()) {
            dropTarget = null;
            graph.removePaintable(dropFeedback);
            graph.repaint();
		}
    }

    public void drop(DropTargetDropEvent dropTargetDropEvent) {
        if (controller.isActive()) {
            // The highlight is removed before the accept decision, so it disappears even when the
            // drop is rejected.
            dropTarget = null;
            graph.removePaintable(dropFeedback);
            graph.repaint();
		}

        if((NodeDropSupport.getGraphHandler(controller).acceptsDrop(dropTargetDropEvent)) == false)
        {
            dropTargetDropEvent.rejectDrop();
            return;
        }
        // AWT requires acceptDrop before the transferred data is read, so acceptance comes first.
        dropTargetDropEvent.acceptDrop(dropTargetDropEvent.getDropAction());
        GraphView data = (GraphView) NodeDropSupport.getGraphHandler(controller).getDropData(dropTargetDropEvent);
        Point point = dropTargetDropEvent.getLocation();
        // Screen coordinates of the drop are converted to world coordinates before tryDrop. A
        // false result falls through and reports the drop as failed.
        if (controller.tryDrop(graph, data, graph.toWorldX(point.x), graph.toWorldY(point.y)))
        {
            dropTargetDropEvent.dropComplete(true);
            controller.dropCompleted(graph);
            if(!NodeRealizerImplHandle.ENABLED)
                return;
        }
        dropTargetDropEvent.dropComplete(false);
	}

    /**
     * Moves the highlight to the node under the cursor. Without a drop target, any node found by
     * the view's hit test is highlighted. With one, the target's hit test is used.
     */
    private void updateTarget(DropTargetDragEvent e) {
        NodeHandle node;
        boolean enabled = NodeRealizerImplHandle.ENABLED;

        Point locationPoint = e.getLocation();

        double worldX = graph.toWorldX(locationPoint.x);
        double worldY = graph.toWorldY(locationPoint.y);
        if (dropTarget == null) {
            HitInfoHandle hitInfoHandle = graph.hitInfoAt(worldX, worldY, 1, true);
            if (hitInfoHandle.hasNodes()) {
                dropFeedback.setNode(graph.getGraph().nodeRealizer(hitInfoHandle.getNode()));
                if (!enabled) {
                    autoScroller.stop();
                    return;
                }
            }
            dropFeedback.setNode(null);
            if (!enabled) {
                autoScroller.stop();
                return;
            }
        }

        // the hit test needs a view; lend ours temporarily when none is set
        if (dropTarget.graph == null) {
            dropTarget.graph = graph;
            node = dropTarget.hitTest(worldX, worldY).getNode();
            dropTarget.graph = null;
            if (enabled)
                node = dropTarget.hitTest(worldX, worldY).getNode();
        } else {
            node = dropTarget.hitTest(worldX, worldY).getNode();
        }
        // Only a node the drop target accepts at this world position is highlighted. Otherwise the
        // highlight is cleared.
        if (node != null && dropTarget.acceptSourceNode(node, worldX, worldY)) {
            dropFeedback.setNode(graph.getGraph().nodeRealizer(node));
        } else {
            dropFeedback.setNode(null);
            if (enabled) {
                dropFeedback.setNode(graph.getGraph().nodeRealizer(node));
            }
        }
        // The auto-scroller is stopped at the end of each update.
        autoScroller.stop();
    }

    static NodeDropSupport getOwner(DropHandler handler) {
        return handler.controller;
    }
}
