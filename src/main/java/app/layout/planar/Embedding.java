package app.layout.planar;

import app.reflect.Cursor2;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.reflect.PointList;

/**
 * Planar embedding of a graph in which each edge has a reverse edge (its other dart). The order of
 * a node's out edges is their cyclic order around it; a face is walked by going from a dart to
 * the out edge that follows its reverse at the target.
 */
public class Embedding {

	protected final GraphHandle graph;

	private final NodeMap reverses = new NodeMap();

	private NodeMap faceOfEdge = new NodeMap();

	private final NodeMap marks = new NodeMap();

	private final PointList faceList = new PointList();

	private Face outerFace;

	/**
	 * Pairs each edge with an edge the other way between the same nodes and walks the faces.
	 * Throws IllegalArgumentException when an edge has no reverse.
	 */
	public Embedding(GraphHandle graph) {
		this.graph = graph;
		for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
			Edge2 e = ec.edge();
			for (EdgeCursor rc = e.target().outEdges(); rc.ok() && reverses.get(e) == null; rc.next()) {
				Edge2 r = rc.edge();
				if (r != e && r.target() == e.source() && reverses.get(r) == null) {
					setReverse(e, r);
				}
			}
			if (reverses.get(e) == null) {
				throw new IllegalArgumentException("no reverse edge for " + e);
			}
		}
		computeFaces();
	}

	public void setReverse(Edge2 e, Edge2 r) {
		reverses.set(e, r);
		reverses.set(r, e);
	}

	/**
	 * Walks the faces again, after edges were added and paired; the largest face, the first of
	 * them on a tie, becomes the outer face.
	 */
	public void computeFaces() {
		faceOfEdge = new NodeMap();
		faceList.clear();
		outerFace = null;
		for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
			if (faceOfEdge.get(ec.edge()) == null) {
				Face face = new Face();
				for (Edge2 d = ec.edge(); faceOfEdge.get(d) == null; d = nextInFace(d)) {
					face.add(d);
					faceOfEdge.set(d, face);
				}
				faceList.add(face);
				if (outerFace == null || face.size() > outerFace.size()) {
					outerFace = face;
				}
			}
		}
	}

	/**
	 * The dart after e on its face: the out edge that follows e's reverse at e's target.
	 */
	private Edge2 nextInFace(Edge2 e) {
		Edge2 next = reverse(e).nextOutEdge();
		return next != null ? next : e.target().getHeadA();
	}

	public GraphHandle getGraph() {
		return graph;
	}

	public Edge2 reverse(Edge2 e) {
		return (Edge2) reverses.get(e);
	}

	public Face faceOf(Edge2 e) {
		return (Face) faceOfEdge.get(e);
	}

	public Face getOuterFace() {
		return outerFace;
	}

	public void setOuterFace(Face face) {
		this.outerFace = face;
	}

	/** A flag of the edge, false until set. */
	public boolean isMarked(Edge2 e) {
		return marks.getBool(e);
	}

	public void setMarked(Edge2 e, boolean marked) {
		marks.setBool(e, marked);
	}

	public FaceCursor faces() {
		class Faces extends Cursor2 implements FaceCursor {
			Faces() {
				super(faceList);
			}

			public Face face() {
				return (Face) getValues();
			}
		}
		return new Faces();
	}

	/**
	 * A map over the faces (hash-backed, so it may hold any other keys too).
	 */
	public NodeMap createFaceMap() {
		return new NodeMap();
	}
}
