/*
 * Pair visitor that, for each pair of routing items that intersect, records the edge behind the
 * pair in a hash set and in a node set.
 */
package layout.partial.router;

import app.reflect.Edge2;
import app.reflect.NodeSet;
import app.geom.PairVisitor;

import java.util.HashSet;

class IntersectingEdgeCollector implements PairVisitor {
	private final HashSet intersectingEdgesSet;
	private final NodeSet edgesIntersectingGroups;

	IntersectingEdgeCollector(HashSet intersectingEdges, NodeSet edgesIntersectingGroups) {
		this.intersectingEdgesSet = intersectingEdges;
		this.edgesIntersectingGroups = edgesIntersectingGroups;
	}

	public void visit(Object o1, Object o2) {
		final RoutingItem edge1 = (RoutingItem) o1;
		final RoutingItem edge2 = (RoutingItem) o2;
		if (RoutingItem.intersects(edge1, edge2)) {
			// Takes the first item's edge when it is an edge item, otherwise the second item's
			// edge, without checking the second one.
			final Edge2 pathEdge = RoutingItem.isEdgeItem(edge1) ? RoutingItem.getEdge(edge1) : RoutingItem.getEdge(edge2);
			// add returns false for an edge already seen, so the node set receives each edge once
			// even when it meets several items.
			if (intersectingEdgesSet.add(pathEdge)) {
				edgesIntersectingGroups.add(pathEdge);
			}
		}
	}

}
