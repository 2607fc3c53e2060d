/*
 * Extends PortLayout with the mutators a port group needs: EdgeSegment uses setListener and
 * setIndex to record a port's owner and position, alongside setters for the anchor node, style and
 * segment cell.
 */
package layout.partial.router;

import app.reflect.Edge2;
import app.reflect.NodeCursor;
import app.reflect.NodeHandle;
import layout.partial.ports.model.PortGroup;
import layout.partial.ports.model.PortLayout;
import layout.partial.ports.model.PortStyle;

/**
 * Interface for setting various port implementation attributes.
 */
interface PortSetter extends PortLayout {

    void setListener(PortGroup listener);

    void setIndex(int index);

    void setNode(NodeHandle n);

    void setStyle(PortStyle style);

    NodeCursor findSegment(Edge2 e);

    void setSegment(NodeCursor s);
}
