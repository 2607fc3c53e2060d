/*
 * Decides, for each visited pair made of a map item and an AnchoredRect in either order, whether
 * the item overlaps that node, and records overlaps as true in a boolean map. Other pairs are
 * ignored. The node box is shrunk slightly before the test. A non-fixed node label or an edge
 * label that lies wholly inside a group node is exempt when that group is an ancestor of its owner
 * or of an edge end. Every so many visits it lets the abort handler check whether to stop.
 */
package label.placement;

import app.algo.AbortHandler;
import app.mirira.GraphModelBase;
import app.mirira.LabelPlacement;
import app.mirira.LabelSpec;
import app.mirira.LineFeature;
import app.mirira.MapItem;
import app.mirira.NodeSize;
import app.mirira.PlacedLabel;
import app.geom.Label;
import app.geom.Listener;
import app.geom.PairVisitor;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.TypeSizeMap;
import layout.grouping.GroupHierarchy;

class CollisionChecker implements PairVisitor {
    /**
     * Visits between abort checks. The counter is decremented after its test, so the check runs on
     * the 21st visit and then every 21 visits.
     */
    private static final int FLUSH_INTERVAL = 20;
    private final AbortHandler manager;
    /**
     * Colliding items are set to true here; this class never sets false, so the caller owns any
     * reset.
     */
    private final TypeSizeMap sink;
    /**
     * Group hierarchy used for the containment exemptions. When it is null no node counts as a
     * group, and every overlapping non-fixed label is marked.
     */
    GroupHierarchy neighbors;
    GraphModelBase plot;
    private int flushCounter = FLUSH_INTERVAL;

    public CollisionChecker(GraphModelBase scope, GroupHierarchy adjAdjListener, TypeSizeMap collisions) {
        this.neighbors = adjAdjListener;
        this.plot = scope;
        this.sink = collisions;
        this.manager = AbortHandler.forGraph(scope);
    }

    public void visit(Object o1, Object o2) {
        boolean alt = Flags.altPath;
        if (flushCounter-- == 0) {
            manager.check();
            flushCounter = FLUSH_INTERVAL;
        }
        MapItem item = null;
        NodeHandle node = null;
        if (o1 instanceof MapItem) {
            item = (MapItem)o1;
        } else if (o1 instanceof AnchoredRect) {
            node = ((AnchoredRect)o1).anchor;
        }
        // A MapItem in the second slot replaces one found in the first. Two MapItems leave node
        // null, and two AnchoredRects leave item null, so neither pair is tested.
        secondItem: {
            if (o2 instanceof MapItem) {
                item = (MapItem)o2;
                if (!alt) break secondItem;
            }
            if (o2 instanceof AnchoredRect) {
                node = ((AnchoredRect)o2).anchor;
            }
        }
        if (item != null && node != null) {
            // Shrinks the node by 0.001 on each side, so boxes that only touch do not count.
            // Example: a node at (10,10) sized 20 by 5 becomes (10.001,10.001) sized 19.998 by
            // 4.998; the size is clamped at 0 for tiny nodes.
            Listener nodeBounds = new Listener(plot.getNodeX(node) + 0.001, plot.getNodeY(node) + 0.001, Math.max(0.0, plot.getNodeWidth(node) - 0.002), Math.max(0.0, plot.getNodeHeight(node) - 0.002));
            if (!Label.intersects(item.getBox(), nodeBounds, 0.0)) return;
            // A label lying inside a group node that contains its owner does not collide with that group.
            if (item instanceof PlacedLabel) {
                PlacedLabel f = (PlacedLabel)item;
                // Fixed labels are never marked by this checker.
                if (!f.isFixed()) {
                    if (this.neighbors != null && this.neighbors.isGroupNode(node)) {
                        NodeSize box = plot.getNodeBox(node);
                        Listener label = f.getBounds();
                        // Walks up from the node that owns the label, starting with that node
                        // itself. The label is exempt only if the walk reaches this group and the
                        // group's box fully contains the label's bounds. Reaching the top with no
                        // match marks a collision.
                        NodeHandle node2 = plot.getPortNode((LabelSpec)f.getOwner());
                        while (true) {
                            if (node2 == null) {
                                sink.setBool(item, true);
                                return;
                            }
                            if (node2 != node || !(box.getX() <= label.getX()) || !(box.getY() <= label.getY()) || !(box.getX() + box.getWidth() >= label.getX() + label.getWidth()) || !(box.getY() + box.getHeight() >= label.getY() + label.getHeight())) {
                                node2 = this.neighbors.getParent(node2);
                                if (alt) break;
                            } else {
                                return;
                            }
                        }
                    } else {
                        sink.setBool(item, true);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Edge labels get the same exemption when an ancestor of the edge's source, and
            // failing that of its target, is this group and encloses the label. The walk starts at
            // the parent of each end node, not the node itself.
            if (item instanceof LabelPlacement && this.neighbors != null && this.neighbors.isGroupNode(node)) {
                LabelPlacement fp = (LabelPlacement)item;
                Edge2 be = plot.getBendEdge((LineFeature)fp.getOwner());
                NodeSize box = plot.getNodeBox(node);
                Listener nr = fp.getBounds();
                NodeHandle n;
                n = this.neighbors.getParent(be.source());
                while (!(n == null)) {
                    if (n == node && box.getX() <= nr.getX() && box.getY() <= nr.getY() && box.getX() + box.getWidth() >= nr.getX() + nr.getWidth() && box.getY() + box.getHeight() >= nr.getY() + nr.getHeight()) {
                        return;
                    }
                    n = this.neighbors.getParent(n);
                    if (alt) {
                        sink.setBool(item, true);
                        return;
                    }
                }
                n = this.neighbors.getParent(be.target());
                while (!(n == null)) {
                    if (n == node && box.getX() <= nr.getX() && box.getY() <= nr.getY() && box.getX() + box.getWidth() >= nr.getX() + nr.getWidth() && box.getY() + box.getHeight() >= nr.getY() + nr.getHeight()) {
                        return;
                    }
                    n = this.neighbors.getParent(n);
                    if (alt) break;
                }
            }
            // Reached for any other item kind, and for edge labels that found no enclosing group.
            sink.setBool(item, true);
        }
    }
}
