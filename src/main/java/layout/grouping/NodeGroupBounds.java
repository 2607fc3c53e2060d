package layout.grouping;

import app.geom.Position;
import app.mirira.GraphModelBase;
import app.layout.LayoutBounds;
import app.reflect.DataMap;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.Insets;
import java.awt.geom.Rectangle2D;

/**
 * An implementation of the GroupBounds interface
 * that allows to compute group bounds of a parent
 * node with respect to specific insets.
 */
public class NodeGroupBounds implements GroupBounds {
    /**
     * Creates a new instance of NodeGroupBounds.
     * The default insets are set to:
     *   left = right = bottom = top = 15
     */
    public NodeGroupBounds() {
        // Delegates with the standard insets key, so per-node insets are looked up unless the key
        // is later set to null.
        this(GroupingKeys.groupNodeInsetsKey);
    }

    /**
     * Creates a new instance of NodeGroupBounds with
     * the given insets to be used for the default case.
     * @see Position
     */
    public NodeGroupBounds(final Insets defaultInsets) {
        this(GroupingKeys.groupNodeInsetsKey, defaultInsets);
    }

    /**
     * Creates a new instance of NodeGroupBounds.
     * The default insets are set to:
     *   left = right = bottom = top = 15
     * @param insetsKey The insets key. If a node
     * contains a data entry for this key, the associated
     * value is converted with {@link Position#valueOf(Object)}.
     */
    public NodeGroupBounds(final Object insetsKey) {
        // Default insets of 15 on every side apply whenever a node has no usable insets entry.
        this.insetsKey = insetsKey;
        this.top = 15;
        this.bottom = 15;
        this.left = 15;
        this.right = 15;
    }

    /**
     * Creates a new instance of NodeGroupBounds with
     * the given insets to be used for the default case.
     * @see Position
     * @param insetsKey The insets key. If a node
     * contains a data entry for this key, the associated
     * value is converted with {@link Position#valueOf(Object)}.
     * @param defaultInsets The insets for the default case.
     */
    public NodeGroupBounds(final Object insetsKey,
                           final Insets defaultInsets) {
        // Only the four int fields are read, so later changes to the passed Insets object do not
        // affect this instance.
        this.insetsKey = insetsKey;
        this.top = defaultInsets.top;
        this.bottom = defaultInsets.bottom;
        this.left = defaultInsets.left;
        this.right = defaultInsets.right;
    }

    /**
     * Returns whether bounds inheritance is enabled.
     */
    public boolean getInheritBounds() {
        return inheritBounds;
    }

    /**
     * Specifies whether bounds inheritance is enabled.
     * By default "inheritBounds" is false.
     */
    public void setInheritBounds(boolean inheritBounds) {
        this.inheritBounds = inheritBounds;
    }

    /**
     * Returns whether compact bounds computation is enabled.
     */
    public boolean getCompactBounds() {
        return compactBounds;
    }

    /**
     * Specifies whether compact bounds computation is enabled.
     * By default "compactBounds" is false.
     */
    public void setCompactBounds(boolean compactBounds) {
        this.compactBounds = compactBounds;
    }

    /**
     * Returns whether label sizes are used in bounds computation.
     */
    public boolean getUseLabelSize() {
        return useLabelSize;
    }

    /**
     * Specifies whether label sizes are used in bounds computation.
     * By default "useLabelSize" is true.
     */
    public void setUseLabelSize(boolean useLabelSize) {
        this.useLabelSize = useLabelSize;
    }

    /**
     * Computes the bounds for the given group node from the union of
     * the bounds of its member nodes, expanded by the insets
     * of the group node.
     *
     * @param graph the graph where the group is located in.
     * @param groupNode the group node.
     * @param members the members of the group.
     * @return the bounds for the specific group node.
     */
    public Rectangle2D getGroupBounds(final GraphModelBase graph,
                                      final NodeHandle groupNode,
                                      final NodeList2 members) {
        // The base rectangle is the union of the member bounds, and only the insets depend on the
        // group node.
        return applyInsets(graph, groupNode, members, unionBounds(graph, members));
    }

    /**
     * Expands the given group bounds applying specific insets
     * for the given parent group node.
     * According to the insets data of the given parent node,
     * this method expands/shrinks bounds using the computed
     * union of the members bounds.
     *
     * @param graph the graph where the group is located in.
     * @param parentNode   the parent node where to apply specific insets.
     * @param members      the members of parentNode group.
     * @param bounds   the union of the bounds of all members of
     *                 the given group.
     * @return the expanded bounds that contain the given group
     * of elements (including given insets of parentNode) or, if no
     * specific insets are provided, bounds expanded by the default insets.
     * @see Position
     */
    protected Rectangle2D applyInsets(final GraphModelBase graph,
                                      final NodeHandle parentNode,
                                      final NodeList2 members,
                                      final Rectangle2D bounds) {
        // Start from the default insets; a per-node entry replaces all four sides at once, never
        // just some of them.
        double top = this.top;
        double bottom = this.bottom;
        double left = this.left;
        double right = this.right;
        // A null key, a graph without a map for the key, or an entry that converts to null all
        // fall back to the defaults.
        if (insetsKey != null) {
            DataMap map = graph.getDataMap(insetsKey);
            if (map != null) {
                Position insets = Position.valueOf(map.get(parentNode));
                if (insets != null) {
                    top = insets.top;
                    bottom = insets.bottom;
                    left = insets.left;
                    right = insets.right;
                }
            }
        }
        // Negative insets shrink the rectangle. Example: bounds (10, 20, 100, 50) with left 5,
        // right 5, top 10, bottom 0 gives (5, 10, 110, 60).
        Rectangle2D.Double out = new Rectangle2D.Double();
        out.setFrame(
                bounds.getX() - left,
                bounds.getY() - top,
                bounds.getWidth() + left + right,
                bounds.getHeight() + top + bottom);
        return out;
    }

    /**
     * Computes the union of the bounds of the member nodes
     * of a specific group.
     *
     * @param graph   the graph where the group is located in.
     * @param members the nodes of a group.
     * @return the union of the bounds of the given group.
     */
    protected Rectangle2D unionBounds(final GraphModelBase graph,
                                      final NodeList2 members) {
        final boolean guard = Grouping.guard;
        // An empty member list yields an empty rectangle at the origin rather than null.
        if (members.isEmpty()) {
            return new Rectangle2D.Double();
        }
        final NodeCursorHandle nc = members.nodes();
        final NodeHandle first = members.firstNode();
        // One rectangle is reused for every member to avoid allocating per node.
        final Rectangle2D.Double nodeCache = new Rectangle2D.Double(
                graph.getNodeX(first), graph.getNodeY(first),
                graph.getNodeWidth(first), graph.getNodeHeight(first));
        // The union starts as a copy of the first node, so it never includes the origin unless a
        // member does.
        final Rectangle2D.Double union = new Rectangle2D.Double(nodeCache.x, nodeCache.y, nodeCache.width, nodeCache.height);
        // the first node is already part of the union
        nc.next();
        while (nc.ok()) {
            final NodeHandle node = nc.node();
            nodeCache.x = graph.getNodeX(node);
            nodeCache.y = graph.getNodeY(node);
            nodeCache.width = graph.getNodeWidth(node);
            nodeCache.height = graph.getNodeHeight(node);
            if (guard) {
                return union;
            }
            union.add(nodeCache);
            nc.next();
            if (guard) {
                break;
            }
        }
        return union;
    }

    /**
     * Sets the default insets.
     * @param defaultInsets the default insets
     */
    public void setInsets(final Insets defaultInsets) {
        this.top = defaultInsets.top;
        this.left = defaultInsets.left;
        this.bottom = defaultInsets.bottom;
        this.right = defaultInsets.right;
    }

    /**
     * Getter.
     * @return the default insets of this object.
     */
    public Insets getInsets() {
        // The java.awt.Insets constructor order is top, left, bottom, right.
        return new Insets(this.top, this.left, this.bottom, this.right);
    }

    /**
     * Setter for the insets key. For any node with a valid
     * data entry registered at insetsKey a group node bounds will
     * be computed using the associated value and not the default
     * insets.
     * @param insetsKey the insets key. If a node
     * contains a data entry for this key, the associated
     * value is converted with {@link Position#valueOf(Object)}.
     */
    public void setInsetsKey(final Object insetsKey) {
        this.insetsKey = insetsKey;
    }

    /**
     * Getter.
     * @return the key to look up insets for group node bounds.
     */
    public Object getInsetsKey() {
        return insetsKey;
    }

    /**
     * The key to look up insets for group node bounds.
     */
    private Object insetsKey;

    /**
     * The default insets.
     */
    private int top, bottom, left, right;

    /**
     * Whether bounds inheritance is enabled.
     */
    private boolean inheritBounds;

    /**
     * Whether compact bounds computation is enabled.
     */
    private boolean compactBounds;

    /**
     * Whether label sizes are used during bounds computation.
     */
    private boolean useLabelSize = true;
}
