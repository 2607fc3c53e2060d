package app.layout.ordering;

import app.mirira.PortInfo;
import app.reflect.Edge2;

import java.util.Collection;

/**
 * The layout data of an edge of a layering: port constraint and port candidates of its ends,
 * bend, label and group offset, the edges it was split into, and whether it runs forward.
 */
interface RouteSearch {
    PortInfo getFlags();

    Collection getPoints();

    /**
     * May be null; pieces of a split edge always return null here.
     */
    Object getBend();

    Object getLabel();

    Object getOffset();

    boolean isEnabled();

    Object getSource();

    Object getAltLabel();

    Edge2 getPrevEdge();

    Edge2 getNextEdge();

    boolean isForward();
}
