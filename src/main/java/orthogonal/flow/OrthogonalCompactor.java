/*
 * Turns a face-based orthogonal representation into bend strings by solving a min-cost flow on a
 * separate auxiliary graph. That graph has a left node, a right node, one node per real node of
 * degree below 4, and one node per face; arc values derive from degrees and face sizes. Flow on
 * each real edge's face-to-face arc becomes '<' and '>' characters, and flow on the arc from a
 * low-degree target becomes a segment count. setLayoutHost() must be called before doLayout().
 */
package orthogonal.flow;

import app.layout.ortho.shape.BendCompactor;
import app.layout.ortho.shape.CompactionStep;
import app.layout.ortho.shape.OrthoRepresentation;
import app.layout.ortho.shape.ShapeMode;
import app.mirira.chain.ChainLinker;
import app.layout.planar.Face;
import app.layout.planar.FaceCursor;
import app.reflect.NodeMap;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;

/**
 * A Compactor for General Orthogonal Layouts.
 */

public class OrthogonalCompactor implements CompactionStep {

	protected GraphHandle graph;

	protected OrthoRepresentation layoutHost;

	private Mapper edgeSources;
	private Mapper edgeTargets;

	/**
	 * Absorbs rounding in appendRepeated: a flow of 2.9996 becomes floor(3.0006) = 3.
	 */
	private static double EPSILON = 0.001;
	/**
	 * Recomputed by each buildEdgeLabels call as the summed bend-string lengths halved; strings of
	 * length 3 and 3 give 3.
	 */
	private int totalLength = 0;

	public int getTotalLength() {
		return this.totalLength;
	}

	private static final Integer ZERO_VALUE = new Integer(0);
	private static final Integer ONE_VALUE = new Integer(1);
	private static final Integer THREE_VALUE = new Integer(3);

	private boolean useFaces = false;

	public void setLayoutHost(OrthoRepresentation host) {
		this.layoutHost = host;
		this.graph = host.getGraph();
	}

	/**
	 * The order matters: splitLowDegreeNodes creates edgeSources and edgeTargets, buildEdgeLabels
	 * reads them, and all maps are disposed only after applyShape.
	 */
	public void doLayout() {
		GraphHandle g = new GraphHandle();
		BooleanPropertyMap isGhost = g.createNodeMap();

		Mapper layerMap = g.createEdgeMap();
		Mapper layerSeparationMap = g.createEdgeMap();

		splitLowDegreeNodes(g, isGhost, layerMap, layerSeparationMap);

		/*
		 * Now create edge labels that encode the structure
		 * of the general orthogonal layout.
		 */
		Mapper bends = graph.createEdgeMap();

		buildEdgeLabels(g, isGhost, layerMap, layerSeparationMap, bends);

		if (this.useFaces) {


			DataMap nodeFaces = graph.getDataMap("y.layout.orthogonal.general.NodeSplitter.NODE_FACES");
			ChainLinker ports = layoutHost.getEmbedding();

			BendCompactor.compact(
				this.graph, this.layoutHost, new BendFlagMapping(this, bends, nodeFaces, ports),
				null);
		}
		// Runs whether or not the compaction pass ran.
		this.layoutHost.applyShape(bends, this.graph.edges().edge(), ShapeMode.STANDARD);

		graph.disposeEdgeMap(bends);
		graph.disposeEdgeMap(this.edgeTargets);
		graph.disposeEdgeMap(this.edgeSources);
		g.disposeNodeMap(isGhost);
		g.disposeEdgeMap(layerMap);
		g.disposeEdgeMap(layerSeparationMap);
	}

	/*
	 * Now split nodes with degree<4 and
	 * set layering values.
	 */
	private void splitLowDegreeNodes(
		GraphHandle g,
		BooleanPropertyMap isGhost,
		Mapper layerMap,
		Mapper layerSeparationMap) {

		// Example: 10 real nodes give 40, used on face-to-face arcs whose target face is not
		// flagged.
		Integer SPLIT_LENGTH = new Integer(4 * graph.nodeCount());

		// dummy source and sink nodes
		NodeHandle left = g.createNode();
		NodeHandle right = g.createNode();

		this.edgeTargets = this.graph.createEdgeMap();
		this.edgeSources = this.graph.createEdgeMap();

		/*
		 * Maps each node of degree < 4 to its split node
		 */
		BooleanPropertyMap splitNodes = graph.createNodeMap();

		NodeMap nodeXlate = this.layoutHost.createFaceMap();

		DataMap faceSizes = graph.getDataMap("y.layout.orthogonal.general.NodeSplitter.NODE_FACES");

		for (NodeCursorHandle nc = this.graph.nodes(); nc.ok();
			nc.next()) {

			NodeHandle vu;

			vu = nc.node();

			// Example: a degree-1 node gets an arc from left with separation 3, so the deficit up
			// to 4 is carried on that arc.
			if (vu.degree() < 4) {

				NodeHandle vl;
				Edge2 ghostFeature;
				vl = g.createNode();

				isGhost.set(vl, ZERO_VALUE);

				ghostFeature = g.createEdge(left, vl);
				layerMap.set(ghostFeature, ZERO_VALUE);
				layerSeparationMap.setInt(ghostFeature, 4 - vu.degree());

				splitNodes.set(vu, vl);

			}
		}

		int allocSum = 0;

		for (FaceCursor ec = layoutHost.faces();
			ec.ok();
			ec.next()) {

			Face realEdge = ec.face();

			// each face gets its own dummy node
			NodeHandle vx = g.createNode();
			isGhost.set(vx, ZERO_VALUE);

			allocSum = realEdge.edges().size();

			// A non-outer face with fewer than 4 edges gets an arc from left with 4 minus its
			// size, and one with more than 4 gets an arc to right with its size minus 4. A face
			// with exactly 4 edges gets neither, while the outer face always gets an arc to right
			// with its size plus 4. Example: triangle 1, hexagon 2, outer face of 6 edges 10.
			if (allocSum < 4 && this.layoutHost.getOuterFace() != realEdge) {
				Edge2 ghostFeature = g.createEdge(left, vx);
				layerMap.set(ghostFeature, ZERO_VALUE);
				layerSeparationMap.setInt(ghostFeature, 4 - realEdge.edges().size());
			}
			if (realEdge.edges().size() > 4 && this.layoutHost.getOuterFace() != realEdge) {
				Edge2 ghostFeature = g.createEdge(vx, right);
				layerMap.set(ghostFeature, ZERO_VALUE);
				layerSeparationMap.setInt(
					ghostFeature,
					realEdge.edges().size() - 4);
			}
			if (this.layoutHost.getOuterFace() == realEdge) {
				Edge2 ghostFeature = g.createEdge(vx, right);
				layerMap.set(ghostFeature, ZERO_VALUE);
				layerSeparationMap.setInt(
					ghostFeature,
					realEdge.edges().size() + 4);
			}

			nodeXlate.set(realEdge, vx);
		}

		// Done as a second pass because every face node must be in nodeXlate before arcs between
		// faces can be created.
		for (FaceCursor ec = layoutHost.faces(); ec.ok(); ec.next()) {
			Face realEdge = ec.face();
			NodeHandle vx = (NodeHandle)nodeXlate.get(realEdge);

			for (EdgeCursor sc = realEdge.edges();
				sc.ok();
				sc.next()) {

				Edge2 e = sc.edge();
				Face dst = layoutHost.faceOf(layoutHost.reverse(e));
				NodeHandle vy = (NodeHandle)nodeXlate.get(dst);

				Edge2 ghostFeature = g.createEdge(vx, vy);
				// Layer 1 sets these face-to-face arcs apart; all other arcs get layer 0.
				layerMap.set(ghostFeature, ONE_VALUE);

				this.edgeSources.set(e, ghostFeature);

				boolean fix = faceSizes.getBool(dst);

				// dst should not be split because it is a facenode
				if (fix) {
					layerSeparationMap.set(ghostFeature, ZERO_VALUE);
				}
				else {
					layerSeparationMap.set(ghostFeature, SPLIT_LENGTH);
				}

				// Only edges whose target had degree below 4 get an entry in edgeTargets;
				// buildEdgeLabels checks the same degree condition before reading it.
				Object o = splitNodes.get(e.target());
				if (o != null) {
					NodeHandle oo = (NodeHandle)o;
					ghostFeature = g.createEdge(oo, vx);
					layerMap.set(ghostFeature, ZERO_VALUE);
					layerSeparationMap.set(ghostFeature, THREE_VALUE);
					this.edgeTargets.set(e, ghostFeature);
				}
			}
		}

		graph.disposeNodeMap(splitNodes);

		// Example: two degree-2 nodes (2 + 2) and one triangle face (1) give 5 on left and -5 on
		// right.
		int splitDegreeLeft = 0;

		for (EdgeCursor sc = left.outEdges();
			sc.ok();
			sc.next()) {
			Edge2 e = sc.edge();
			splitDegreeLeft += layerSeparationMap.getInt(e);
		}
		isGhost.setInt(left, splitDegreeLeft);
		isGhost.setInt(right, -splitDegreeLeft);
	}

	/**
	 * Each real edge gets '>' repeated by the flow on its reverse edge's arc, then '<' repeated by
	 * its own arc's flow: flows 2 and 1 give ">><". The segment count is the target split arc's
	 * flow plus 1 when the target has degree below 4, and 1 otherwise.
	 */
	protected void buildEdgeLabels(
		GraphHandle g,
		BooleanPropertyMap ghostNodes,
		Mapper layering,
		Mapper separationMap,
		Mapper bends) {

		totalLength = 0;
		Mapper xMap = g.createEdgeMap();
		new MinCostFlow().solve(
			g,
			null,
			separationMap,
			layering,
			ghostNodes,
			xMap,
			null);

		// now build the edge labels
		for (EdgeCursor ec = this.graph.edges();
			ec.ok();
			ec.next()) {
			Edge2 e = ec.edge();

			StringBuffer ruleString = new StringBuffer();

			int xx = xMap.getInt(this.edgeSources.get(e));

			double vspeed =
				xMap.getInt(this.edgeSources.get(this.layoutHost.reverse(e)));
			appendRepeated(ruleString, vspeed, '>');
			appendRepeated(ruleString, xx, '<');

			totalLength += ruleString.length();

			bends.set(e, ruleString.toString());

			if (e.target().degree() < 4) {
				int yy = xMap.getInt(this.edgeTargets.get(e));
				this.layoutHost.setSegmentCount(e, yy + 1);
			} else {
				this.layoutHost.setSegmentCount(e, 1);
			}
		}

		totalLength /= 2;

		g.disposeEdgeMap(xMap);
	}

	/**
	 * Values below 1 - EPSILON, negatives included, append nothing.
	 */
	private static void appendRepeated(
		StringBuffer buffer,
		double coord,
		char ch) {
		int howMuch = (int)Math.floor(coord + EPSILON);

		for (int i = 0; i < howMuch; i++) {
			buffer.append(ch);
		}
	}

	public boolean getUseFaces() {
		return this.useFaces;
	}

	/**
	 * Off by default; when on, doLayout runs the BendCompactor pass before applying the shape.
	 */
	public void setUseFaces(boolean useFaces) {
		this.useFaces = useFaces;
	}

}
