/*
 * Turns a node into a begin or end event for routing alongside EdgeEvent. route pairs the node
 * with an open entry for it in the node list n. The first call for a node adds it to n; the second
 * removes it, records the node in the RouteState and passes the node box to that state's bounds.
 */
package app.mirira;

import app.util.RectangleUtil;
import app.reflect.NodeHandle;
import app.reflect.PointList;
import app.reflect.NodeCursor;

import java.awt.geom.Rectangle2D;

class NodeEvent extends AbstractPortAssigner {
	
	final NodeHandle node;
	boolean begin;
	
	public NodeEvent(NodeHandle node, double x, boolean begin) {
		super(x);
		this.node = node;
		this.begin = begin;
	}
	
	/**
	 * A begin event reserves the node width plus spacing, e.g. width 30 and spacing 5 give 35; an
	 * end event needs only spacing.
	 */
	public double getWeight() {
		if (begin) {
			return ((GraphModelBase)node.getGraph()).getNodeBox(node).getWidth()
			+ spacing;
		}
		return spacing;
	}
	
	public String toString() {
		return new StringBuffer()
			.append("NodeEvent{")
			.append("node=").append(node)
			.append(", begin=").append(begin)
			.append(", x=").append(spacing)
			.append('}')
			.toString();
	}
		
	/**
	 * nodePorts is indexed by node index and keeps the last state seen for each node, whether or
	 * not the node was matched.
	 */
	public void route(PointList n, PointList e,
			RouteState state, EdgeEvent[][] events, RouteState[] nodePorts) {
		//save state for node predecessors
		nodePorts[node.getIndex()] = state;
		//update position to consider
		sideBounds = state;
		//remove matching event
		for (NodeCursor l = n.firstCell(); l != null; l = l.next()) {
			NodeHandle current = (NodeHandle) l.getValue();
			if (current == node) {
				n.removeCell(l);
				state.nodes.add(current);
				//update side
				sideBounds = state;
				
				NodeSize b = ((GraphModelBase)current.getGraph())
					.getNodeBox(current);
				RectangleUtil.assign(state.bounds,
					new Rectangle2D.Double(b.getX(), b.getY(), b.getWidth(), b.getHeight()), state.bounds);
				// Returning here keeps a matched node from being added to n again.
				return;
			}
		}
		//no matching event, remember this node
		n.add(node);
	}
}
