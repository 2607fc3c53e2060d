package layout.grouping;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;

/**
 * Computes the bounds a group node takes around its members.
 */
public interface GroupBounds {
    /**
     * Returns the new box of groupNode; members are the nodes it must enclose.
     */
    Rectangle2D getGroupBounds(GraphModelBase graph, NodeHandle groupNode, NodeList2 members);
}
