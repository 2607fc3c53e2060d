package layout.partial.ports.model;

import app.reflect.NodeHandle;

/**
 * The layout of one port: its kind and style, its place in its group and the node it stands at.
 */
public interface PortLayout {
    PortKind getKind();

    PortStyle getStyle();

    PortContext getContext();

    /**
     * This is the port's place in its group, a separate number from getOwnerIndex.
     */
    int getIndex();

    int getOwnerIndex();

    NodeHandle getAnchor();
}
