/*
 * An Edge2 that can be tied to an OwnerHandle. The constructor attaches the shape to a non-null
 * owner. copyFor builds another OwnedShape with a copy of the owner when the target graph is a
 * GraphView, and otherwise defers to Edge2. removeFromOwner detaches the owner after the
 * superclass removal.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

class OwnedShape extends Edge2 {
    OwnerHandle owner;

    protected OwnedShape(
            GraphView graph, NodeHandle source, Edge2 sourceEdge, NodeHandle target, Edge2 targetEdge, int xt, int yt, OwnerHandle owner) {
        super(graph, source, sourceEdge, target, targetEdge, xt, yt);

        if (owner != null) {
            this.owner = owner;
            owner.attach(this);
        }
    }

    public GraphView getOwnerView() {
        return (GraphView) getGraph();
    }

    /**
     * The copy gets null end edges and zero x and y values, and a null owner stays null instead of
     * being copied.
     */
    public Edge2 copyFor(GraphHandle graph, NodeHandle source, NodeHandle target) {
        return (graph instanceof GraphView)
                ? new OwnedShape((GraphView) graph, source, null, target, null, 0, 0, owner == null ? null : owner.copy())
                : super.copyFor(graph, source, target);
    }

    protected void removeFromOwner() {
        super.removeFromOwner();
        if (owner != null) owner.detach();
    }
}
