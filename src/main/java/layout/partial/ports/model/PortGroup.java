package layout.partial.ports.model;

import app.graph.layout.ordering.RouteEntry;
import app.mirira.Layer;
import app.reflect.NodeList2;
import app.reflect.PointList;

/**
 * A group of ports in order (a layer of a layering): its index and kind, and its nodes.
 */
public interface PortGroup extends Layer, RouteEntry {
    int getIndex();

    byte getKind();

    NodeList2 getEdges();

    default NodeList2 getNodeList() {
        return getEdges();
    }

    /**
     * This returns the same list as getEdges, typed as a PointList, so NodeList2 must be
     * assignable to PointList.
     */
    default PointList nodes() {
        return getEdges();
    }

    default int kind() {
        return getKind();
    }
}
