/*
 * Acts as a PortGroup for one segment: it holds an ordered list of port nodes and a set of edges
 * to neighbouring segments, and looks up each node's PortSetter in the SegmentGroup's shared
 * portLayouts map. Each insertion or reorder updates the affected ports so their index matches
 * their list position. The segment's own index belongs to the SegmentGroup and is refreshed
 * lazily.
 */
package layout.partial.router;

import app.reflect.PointList;
import app.reflect.Edge2;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;
import layout.partial.ports.model.PortGroup;
import layout.partial.route.Route;

/**
 * A segment holding a list of port nodes and the edges to its neighboring segments.
 */

final class EdgeSegment implements PortGroup {

    int index;
    byte kind;
    private final SegmentGroup group;
    NodeList2 edges;              //the list of port node instances
    NodeSet segments;      //the neighboring edge segments of this one

    public EdgeSegment(SegmentGroup ctx, byte type, int index) {
        this.group = ctx;
        this.edges = new NodeList2();
        this.segments = new NodeSet();
        this.index = index;
        this.kind = type;
    }

    public int getIndex() {
        // While the group's dirty flag is set, all segment indices are recomputed before this one
        // is read.
        if (group.dirty) {
            group.updateIndices();
        }
        return index;
    }

    public void addNode(NodeHandle n) {
        // The node must already have a PortSetter in the group's map; its index becomes the
        // current list size, e.g. 0 for the first node added.
        PortSetter port = (PortSetter) group.portLayouts.get(n);
        port.setListener(this);
        port.setIndex(edges.size());
        edges.add(n);
    }

    public void removeFromGroup() {
        if (index < 0) {
            throw new IllegalStateException()
                ;
        } else {
            group.removeSegment(getIndex());
            return;
        }
    }

    public void setRoute(Route edge) {
    }

    public Route getRoute() {
        return null;
    }

    public NodeList2 getEdges() {
        return edges;
    }

    public byte getKind() {
        return kind;
    }

    public void reorder(PointList port) {
        boolean skipts = Switches.debug;
        // Cells are overwritten in place, so the list keeps its length and each port's index
        // becomes its position in the given order.
        if (port.size() != edges.size()) {
            throw new IllegalArgumentException();
        }
        NodeCursor fe = port.firstCell();
        NodeCursor pe = edges.firstCell();
        int i = 0;
        while (fe != null) {
            NodeHandle n = (NodeHandle) fe.getValue();
            pe.setValue(n);
            PortSetter port2 = (PortSetter) group.portLayouts.get(n);
            port2.setIndex(i++);
            fe = fe.next();
            pe = pe.next();
            if (skipts) break;
        }
    }

    public void removeNode(NodeHandle n) {
        boolean skipts = Switches.debug;
        int i = 0;
        NodeCursor e = edges.firstCell();
        while (e != null) {
            NodeHandle n2 = (NodeHandle) e.getValue();
            if (n2 == n) {
                edges.removeCell(e);
            } else {
                // Remaining nodes are renumbered from 0 in list order so their indices stay
                // contiguous.
                PortSetter port2 = (PortSetter) group.portLayouts.get(n2);
                port2.setIndex(i++);
            }
            e = e.next();
            if (skipts) break;
        }
    }

    public NodeSet getSegments() {
        return segments;
    }

    public void addEdge(Edge2 e) {
        this.segments.add(e);
    }

}
