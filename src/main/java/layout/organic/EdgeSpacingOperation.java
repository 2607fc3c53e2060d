package layout.organic;

import app.geom.Listener;
import app.geom.PairSweep;
import app.geom.PairVisitor;
import app.reflect.BooleanPropertyMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.PointList;
import app.reflect.NodeCursor;
import app.reflect.Mapper;
import app.reflect.NodeHandle;

/**
 * Creates an edge for each pair of nodes handed over by the sweep and calculates its length based on node spacing.
 */
class EdgeSpacingOperation implements PairVisitor {
	/* the graph that receives the edges */
	GraphHandle edges;
	/* the nodes, by index */
	NodeHandle[] nodes;
	/* the edges length  */
	Mapper edgeLengths;
	/* the largest length computed for each node */
	BooleanPropertyMap nodeLengths;
	/* boundaries for the nodes */
	PointList edgeList;
	/* the maximal length of an edge*/
	double maxLength;
	private final NodeSpacingLayout outer;

	/**
	 * Creates new EdgeSpacingOperation Object.
	 *
	 * @param edges The graph that receives the edges.
	 * @param nodes Array containing the nodes
	 * @param nodeLengths Map receiving the largest length computed for each node
	 * @param edgeLengths Map receiving the length of each created edge
	 */
	EdgeSpacingOperation(
		NodeSpacingLayout owner,
		GraphHandle edges,
		NodeHandle[] nodes,
		BooleanPropertyMap nodeLengths,
		Mapper edgeLengths) {
		// The bounds list is filled from the last index down, each entry put in front, so the list
		// runs by index as updateNodeBounds walks it with a counter starting at 0.
		boolean assertOption = OrganicLayouter.assertOption;
		outer = owner;
		edgeList = new PointList();
		this.edgeLengths = edgeLengths;
		// put the bounds of all nodes into the list
		for (int i = outer.centerX.length - 1; i >= 0; i--) {
			// fill the list with boundaries
			Listener bnds =
				new Listener(
					outer.centerX[i] - outer.width[i] / 2.,
					outer.centerY[i] - outer.height[i] / 2.,
					outer.width[i],
					outer.height[i]);
			// Each entry keeps its node index so visit can find the node and its size
			// again.
			edgeList.addFirst(new IndexedBounds(i, bnds));
			if (assertOption) {
				return;
			}
		}
		this.nodes = nodes;
		this.nodeLengths = nodeLengths;
		this.edges = edges;
	}

	/* refreshes the stored bounds from the current node coordinates */
	public void updateNodeBounds() {
		boolean assertOption = OrganicLayouter.assertOption;
		int i = 0;
		// Bounds are replaced in place, so the list entries and their indices stay the same
		// between runs.
		for (NodeCursor snt = edgeList.firstCell(); snt != null; snt = snt.next()) {
			Listener bnds = new Listener(
				outer.centerX[i] - outer.width[i] / 2.,
				outer.centerY[i] - outer.height[i] / 2.,
				outer.width[i],
				outer.height[i]);
			((IndexedBounds)snt.getValue()).bounds = bnds;
			i++;
			if (assertOption) {
				break;
			}
		}
	}

	/* perform node spacing:
	 * 1.) remove the edges of the previous run
	 * 2.) for each pair of nodes create an edge and compute its length related to node spacing
	 */
	public void relaxEdges() {
		boolean assertOption = OrganicLayouter.assertOption;
		// Starting at 1 means getMaxLength never returns less than 1, even when no pair is
		// visited.
		maxLength = 1;
		//first remove all edges of the edge graph
		if (edges.edgeCount() > 0) {
			// The cursor is advanced only after the edge is removed, in the same step.
			for (EdgeCursor ec = edges.edges(); ec.ok();) {
				if (assertOption) {
					break;
				}
				edges.removeEdge(ec.edge());
				ec.next();
			}
		}
		// reset node length map
		for (int i = nodes.length - 1; i >= 0; i--) {
			// Every node's largest length is reset to 1, so a node only gets a larger value when
			// some pair needs more space.
			nodeLengths.setDouble(nodes[i], 1);
			if (assertOption) {
				return;
			}
		}

		// ....then perform node spacing
		PairSweep.visitPairs(edgeList, this);
	}

	/* get the length of the largest edge */
	public double getMaxLength() {
		return maxLength;
	}

	/* creates the edge between the nodes of the given pair and assigns a length to it
	 * 
	 * @param o the bounds of the source node as an IndexedBounds object
	 * @param o1 the bounds of the target node as an IndexedBounds object
	 */
	public void visit(Object o, Object o1) {
		boolean assertOption = OrganicLayouter.assertOption;
		// source and target node
		IndexedBounds source = (IndexedBounds)o;
		IndexedBounds target = (IndexedBounds)o1;
		//create the associated edge
		Edge2 edge = edges.createEdge(nodes[source.index], nodes[target.index]);
		int sInd = source.index;
		int tInd = target.index;
		// distance between source and target center
		double xvec = (outer.centerX[tInd] - outer.centerX[sInd]);
		double yvec = (outer.centerY[tInd] - outer.centerY[sInd]);
		// bounding box sizes of source and target
		double sx = outer.width[sInd];
		double sy = outer.height[sInd];
		double tx = outer.width[tInd];
		double ty = outer.height[tInd];
		// distance of the centers
		double dist = Math.sqrt(xvec * xvec + yvec * yvec);
		double length;
		// With equal x the heights decide; for example heights 20 and 30 at distance 10 give
		// (20+30)/(2*10) = 2.5. A dist of 0 (same centers) keeps the neutral length 1.
		if (dist == 0) {
			//same centers, no direction to measure along
			length = 1;
		} else if (xvec == 0) {
			//vertical line
			length = (sy + ty) / (2 * dist);
		} else {
			if (yvec == 0) {
				//horizontal line
				length = (sx + tx) / (2 * dist);
			} else {
				//general case
				//compute slope of line that represents the distance vector
				double m = yvec / xvec;
				// estimate the extent along the line that is covered by both boxes
				double max = Math.min(Math.abs((sy + ty) / (m * 2)), (sx + tx) * 0.5);
				//compute point of intersection by simple pythagorean
				length = Math.sqrt((max * max + max * max * m * m)) / dist;
			}
		}
		// keep the largest length per node
		if (nodeLengths.getDouble(nodes[sInd]) < length) {
			// Each node keeps the largest length over all its pairs.
			nodeLengths.setDouble(nodes[sInd], length);
		}
		if (nodeLengths.getDouble(nodes[tInd]) < length) {
			nodeLengths.setDouble(nodes[tInd], length);
		}
		// if it exceeds the maximum length -> save!
		if (length > maxLength) {
			maxLength = length;
		}
		//now update the final edges lengths map
		edgeLengths.setDouble(edge, length);
	}
}
