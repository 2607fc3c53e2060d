package app.mirira;

import app.editor.GraphView;
import app.editor.NodeRealizerImplHandle;
import app.geom.Dimension2;
import app.geom.Label;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;
import app.reflect.PointList;

/**
 * A node label model that puts the label just outside its node on the side facing away from the
 * node's neighbours (opposite the mean direction of its edges); with no edges, above the node. The
 * place follows from the graph alone, so the model parameter is unused (null).
 */
public class EdgeOppositeModel implements LayoutSupplier {
    private final GraphView graph;
    private final NodeHandle node;
    private double offset = 4;

    public EdgeOppositeModel(GraphView graph, NodeHandle node) {
        this.graph = graph;
        this.node = node;
    }

    public Object getKey() {
        // The place depends only on the graph, so every label shares the null key.
        return null;
    }

    public Label boxFor(Dimension2 size, NodeSize owner, Object key) {
        double cx = owner.getX() + owner.getWidth() / 2.0;
        double cy = owner.getY() + owner.getHeight() / 2.0;
        double dx = 0;
        double dy = 0;
        if (graph != null && node != null) {
            for (EdgeCursor c = node.edges(); c.ok(); c.next()) {
                NodeRealizerImplHandle other = graph.getRealizer(c.edge().opposite(node));
                // A neighbour centred on this node has length 0 and adds nothing to the direction.
                double len = Math.hypot(other.getCenterX() - cx, other.getCenterY() - cy);
                if (len > 0) {
                    dx += (other.getCenterX() - cx) / len;
                    dy += (other.getCenterY() - cy) / len;
                }
            }
        }
        double len = Math.hypot(dx, dy);
        // When the directions cancel (for example, neighbours exactly left and right) or there are
        // none, u falls back to (0, -1). Otherwise, with one neighbour to the right, u is (-1, 0).
        double ux = len > 1e-9 ? -dx / len : 0;
        double uy = len > 1e-9 ? -dy / len : -1;
        // from the centre to the node's border along u, then on by half the label and the offset
        double toBorder = reach(owner.getWidth(), owner.getHeight(), ux, uy);
        double toLabel = reach(size.width, size.height, ux, uy);
        // For example, a 40-wide node, a 10-wide label and u = (-1, 0) give lx = cx - (20 + 5 +
        // 4). The label's right side is then 4 from the node border.
        double lx = cx + ux * (toBorder + toLabel + offset);
        double ly = cy + uy * (toBorder + toLabel + offset);
        return new Label(lx - size.width / 2.0, ly - size.height / 2.0, size.width, size.height);
    }

    // distance from the centre of a w x h box to its border in direction (ux, uy)
    private static double reach(double w, double h, double ux, double uy) {
        // A zero component can never reach its side, so the other axis decides.
        double tx = Math.abs(ux) < 1e-9 ? Double.MAX_VALUE : w / 2.0 / Math.abs(ux);
        double ty = Math.abs(uy) < 1e-9 ? Double.MAX_VALUE : h / 2.0 / Math.abs(uy);
        return Math.min(tx, ty);
    }

    public PointList candidatesFor(LabelSpec label, NodeSize owner) {
        PointList candidates = new PointList();
        candidates.add(new PlacedLabel(boxFor(label.getLabelSize(), owner, null), null, label, false));
        return candidates;
    }

    public Object createKey(Label label, NodeSize owner) {
        return getKey();
    }
}
