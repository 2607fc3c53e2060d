package app.graph.tree;

import app.editor.GraphView;
import app.editor.NodeRealizerImplHandle;
import app.editor.NodeStyle;
import app.geom.Position;
import app.reflect.NodeHandle;

import java.awt.geom.Rectangle2D;

/**
 * The view of one node of an editor graph in its group hierarchy: its realizer's box, the insets
 * it keeps from its group's border, and whether it is aligned: kept inside its group.
 */
public class NodeView {
    private final GraphView graph;
    private final NodeHandle node;
    private final NodeBoundsAdapter bounds = new NodeBoundsAdapter(this);
    /**
     * The aligner of a group member, null for other nodes; see alignerOf.
     */
    Aligner engine;
    private Position insets = new Position(25.0, 10.0, 10.0, 10.0);
    private boolean aligned;
    private double shiftX, shiftY, shiftHeight, shiftLeft;

    public NodeView(final GraphView graph, final NodeHandle node) {
        this.graph = graph;
        this.node = node;
    }

    public NodeHandle getNode() {
        return node;
    }

    public NodeBounds getBounds() {
        return bounds;
    }

    public NodeStyle getStyle() {
        return realizer().getStyle();
    }

    GraphTreeModel model() {
        // The model is looked up on the graph each time, so it is null until one is registered.
        return graph.getTreeModel();
    }

    NodeRealizerImplHandle realizer() {
        return graph.getRealizer(node);
    }

    /**
     * Pinned nodes keep their box.
     */
    boolean isFixed() {
        // Without a registered model a node is neither fixed nor alignable.
        return model() != null && model().isPinned(node);
    }

    /**
     * Only group members align, into their group.
     */
    boolean isAlignable() {
        return model() != null && model().getParentNode(node) != null;
    }

    void fillFrame(final Rectangle2D r) {
        // Copies the realizer's box as it is now into r.
        r.setFrame(realizer().getBounds());
    }

    /**
     * Sets the insets kept from the group's border; an aligned node is aligned again.
     */
    void setBounds(final Position position) {
        insets = position;
        // alignerOf makes a new aligner for the node's present group on each call, so a node moved
        // to another group aligns into the new one; a top-level node only stores the insets.
        if (aligned && alignerOf(this).engine != null) {
            engine.align(this);
        }
    }

    Position getInsets() {
        return insets;
    }

    /**
     * The view whose engine aligns the node: its own, with the aligner of its present group.
     */
    static NodeView alignerOf(final NodeView v) {
        // Sets engine to null for a node outside any group, and returns the same view it was
        // given.
        v.engine = v.isAlignable() ? new Aligner(v.graph.nodeViewOf(v.model().getParentNode(v.node))) : null;
        return v;
    }

    static boolean isAligned(final NodeView v) {
        return v.aligned;
    }

    static void setAligned(final NodeView v, final boolean aligned) {
        v.aligned = aligned;
    }

    static double getX(final NodeView v) {
        return v.realizer().getX();
    }

    static double getY(final NodeView v) {
        return v.realizer().getY();
    }

    static double getWidth(final NodeView v) {
        return v.realizer().getWidth();
    }

    static double getHeight(final NodeView v) {
        return v.realizer().getHeight();
    }

    static double getLeft(final NodeView v) {
        return getX(v);
    }

    static double getAnchorY(final NodeView v) {
        return getY(v);
    }

    static double getPaddingLeft(final NodeView v) {
        return v.insets.left;
    }

    static double getPaddingTop(final NodeView v) {
        return v.insets.top;
    }

    static double getPaddingBottom(final NodeView v) {
        return v.insets.bottom;
    }

    static double getMarginLeft(final NodeView v) {
        return getX(v);
    }

    static double getMarginRight(final NodeView v) {
        // The right edge: a node at x 10 that is 40 wide gives 50.
        return getX(v) + getWidth(v);
    }

    static double getMarginBottom(final NodeView v) {
        // The bottom edge: a node at y 20 that is 30 high gives 50.
        return getY(v) + getHeight(v);
    }

    /**
     * How far the node reached past its aligned box on each side when it was aligned.
     */
    static void setShiftX(final NodeView v, final double d) {
        v.shiftX = d;
    }

    static void setShiftY(final NodeView v, final double d) {
        v.shiftY = d;
    }

    static void setShiftHeight(final NodeView v, final double d) {
        v.shiftHeight = d;
    }

    static void setShiftLeft(final NodeView v, final double d) {
        v.shiftLeft = d;
    }
}
