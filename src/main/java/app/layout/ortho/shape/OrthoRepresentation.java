package app.layout.ortho.shape;

import app.mirira.chain.ChainLinker;
import app.layout.planar.Face;
import app.layout.planar.FaceCursor;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeMap;

/**
 * Orthogonal representation of an embedded graph: per edge (dart) its bends as a string of turns,
 * '<' one way and '>' the other, and its segment count.
 */
public class OrthoRepresentation {

	private final ChainLinker embedding;

	/**
	 * Kept per dart, so an edge and its reverse each carry their own bend string.
	 */
	private final NodeMap shapes = new NodeMap();

	private final NodeMap segmentCounts = new NodeMap();

	public OrthoRepresentation(ChainLinker embedding) {
		this.embedding = embedding;
	}

	public ChainLinker getEmbedding() {
		return embedding;
	}

	public GraphHandle getGraph() {
		return embedding.getGraph();
	}

	public FaceCursor faces() {
		return embedding.faces();
	}

	public Face faceOf(Edge2 e) {
		return embedding.faceOf(e);
	}

	/**
	 * The opposite dart of e in the embedding.
	 */
	public Edge2 reverse(Edge2 e) {
		return embedding.reverse(e);
	}

	public Face getOuterFace() {
		return embedding.getOuterFace();
	}

	public NodeMap createFaceMap() {
		return embedding.createFaceMap();
	}

	public void setSegmentCount(Edge2 e, int count) {
		segmentCounts.setInt(e, count);
	}

	public int getSegmentCount(Edge2 e) {
		return segmentCounts.getInt(e);
	}

	/**
	 * Takes the bend string of every edge from bends (the standard mode; the drawing is oriented
	 * by the reference edge).
	 */
	public void applyShape(DataMap bends, Edge2 reference, ShapeMode mode) {
		// Every edge's entry is replaced, including edges that bends has no value for.
		for (Edge2 e : getGraph().edgeArray()) {
			shapes.set(e, bends.get(e));
		}
	}

	public String getBends(Edge2 e) {
		return (String) shapes.get(e);
	}
}
