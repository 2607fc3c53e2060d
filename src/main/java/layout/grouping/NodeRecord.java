/*
 * Holds a node together with a node list, plus two node sets that the constructor leaves null.
 */
package layout.grouping;

import app.reflect.NodeHandle;
import app.reflect.NodeList2;
import app.reflect.NodeSet;

final class NodeRecord
{
	NodeHandle node;
	NodeList2 box;
	NodeSet xRange;
	NodeSet yRange;
	
	NodeRecord(NodeHandle node, NodeList2 box)
	{
		this.node = node;
		this.box = box;
	}
}
