/*
 * Interface for computing a rectangle for a node from the graph and a list of its children.
 */
package layout.grouping;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

import java.awt.geom.Rectangle2D;

public interface BoundsProvider
{
	Rectangle2D computeBounds(GraphModelBase graph, NodeHandle handle, NodeList2 children);
}
