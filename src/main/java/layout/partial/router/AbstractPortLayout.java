/*
 * Supplies default behaviour for port layouts held by a PortGroup such as EdgeSegment. The group
 * records itself as owner through setListener and keeps the port's list position current through
 * setIndex. Queries for optional data return null or 0, while edge, segment and edge-label
 * mutators throw UnsupportedOperationException, so a subclass overrides only what its port kind
 * supports.
 */
package layout.partial.router;

import layout.geom.LabelGeometry;
import app.reflect.Edge2;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;
import app.mirira.NodeSize;
import layout.partial.ports.model.LabelLayout;
import layout.partial.ports.model.PortContext;
import layout.partial.ports.model.PortGroup;
import layout.partial.ports.model.PortKind;
import layout.partial.ports.model.PortStyle;

/**
 * Abstraction of all port layout structures.
 */
abstract class AbstractPortLayout implements PortSetter {
    /**
     * Group this port belongs to; it stays null until setListener is called, so getOwnerIndex
     * throws NullPointerException before that.
     */
    PortGroup owner;
    /**
     * Position within the owner's node list, rewritten by EdgeSegment when nodes are added,
     * reordered or removed.
     */
    int index;

    final PortContext context;
    PortStyle style;
    /**
     * Written only by setNode and read only by getAnchor; getAnchorNode returns null without
     * consulting it.
     */
    NodeHandle anchor;

    AbstractPortLayout(PortContext context, PortStyle style) {
        this.context = context;
        this.style = style;
    }

    public PortKind getKind() {
        return PortKind.NORMAL;
    }

    public final PortStyle getStyle() {
        return style;
    }

    public final PortContext getContext() {
        return context;
    }

    public Edge2 getEdgeRef() {
        throw new UnsupportedOperationException();
    }

    public NodeHandle getSourceNode() {
        throw new UnsupportedOperationException();
    }

    public int getOwnerIndex() {
        return owner.getIndex();
    }

    public NodeHandle getAnchorNode() {
        return null;
    }

    public int getIndex() {
        return index;
    }

    public void addEdge(Edge2 edge) {
        throw new UnsupportedOperationException();
    }

    public void addNode(NodeHandle h) {
        throw new UnsupportedOperationException();
    }

    public void setListener(PortGroup owner) {
        this.owner = owner;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public LabelLayout getLabelLayout() {
        return null;
    }

    public Object getPayload() {
        return null;
    }

    public NodeHandle getAnchor() {
        return this.anchor;
    }

    public void setNode(NodeHandle n) {
        this.anchor = n;
    }

    public NodeCursor getSegment() {
        return null;
    }

    public NodeCursor findSegment(Edge2 edge) {
        throw new UnsupportedOperationException();
    }

    public void setSegment(NodeCursor s) {
        throw new UnsupportedOperationException();
    }

    public int getGap() {
        return 0;
    }

    public LabelGeometry getEdgeLabel(int labelIndex) {
        return null;
    }

    public LabelGeometry setEdgeLabel(int labelIndex, NodeSize edgeSize) {
        throw new UnsupportedOperationException();
    }

      public void setStyle(PortStyle style) {
        this.style = style;
    }
}
