package app.mirira.chain;

import app.layout.planar.Face;
import app.layout.planar.FaceCursor;
import app.reflect.NodeSet;
import java.util.ArrayList;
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
 * the out edge that follows its reverse at the target. Each edge of an original graph stands for a
 * chain of edges once other edges are routed across it; handlers hear of chains split and joined.
 */
public class ChainLinker {

	protected final GraphHandle graph;

	/**
	 * Holds both directions of each pair; setReverse keeps the map symmetric.
	 */
	private final NodeMap reverses = new NodeMap();

	private NodeMap faceOfEdge = new NodeMap();

	private final NodeMap marks = new NodeMap();

	private final PointList faceList = new PointList();

	private Face outerFace;

	/**
	 * Pairs each edge with an edge the other way between the same nodes and walks the faces.
	 * Throws IllegalArgumentException when an edge has no reverse.
	 */
	public ChainLinker(GraphHandle graph) {
		this(graph, true);
	}

	public void setReverse(Edge2 e, Edge2 r) {
		reverses.set(e, r);
		// Both entries are set so that reverse(reverse(e)) == e.
		reverses.set(r, e);
	}

	/**
	 * Walks the faces again, after edges were added and paired; the largest face, the first of
	 * them on a tie, becomes the outer face.
	 */
	public void computeFaces() {
		// A new map rather than a cleared one, so a face taken earlier no longer owns any edge
		// here.
		faceOfEdge = new NodeMap();
		faceList.clear();
		outerFace = null;
		for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
			if (faceOfEdge.get(ec.edge()) == null) {
				Face face = new Face();
				// The walk stops at the first dart already on a face. When nextInFace permutes the
				// darts, that is the starting dart and the face closes.
				for (Edge2 d = ec.edge(); faceOfEdge.get(d) == null; d = nextInFace(d)) {
					face.add(d);
					faceOfEdge.set(d, face);
				}
				faceList.add(face);
				// Strict >, so on equal sizes the face found first stays outer.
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
		// Past the last out edge the order wraps to getHeadA() of e's target, making the order
		// cyclic.
		return next != null ? next : e.target().getHeadA();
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

	// --- planarisation: darts made here, chains of original edges, handlers, selection ---

	private final NodeMap chainOf = new NodeMap();

	private final NodeMap madeReverse = new NodeMap();

	private final ArrayList handlers = new ArrayList();

	private GraphHandle selected;

	/**
	 * With paired false, a linker for a graph whose edges get their reverses later (CycleContext
	 * embeds them).
	 */
	public ChainLinker(GraphHandle graph, boolean paired) {
		this.graph = graph;
		// Unpaired: no reverses and no faces, so the outer face stays null until computeFaces
		// runs.
		if (!paired) {
			return;
		}
		for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
			Edge2 e = ec.edge();
			// The search stops once e is paired. An edge already paired as an earlier edge's
			// reverse skips it entirely, and r != e keeps a self-loop from pairing with itself.
			for (EdgeCursor rc = e.target().outEdges(); rc.ok() && reverses.get(e) == null; rc.next()) {
				Edge2 r = rc.edge();
				if (r != e && r.target() == e.source() && reverses.get(r) == null) {
					setReverse(e, r);
				}
			}
			if (reverses.get(e) == null) {
				// Thrown mid-loop, so edges checked before this one stay paired.
				throw new IllegalArgumentException("no reverse edge for " + e);
			}
		}
		computeFaces();
	}

	/** The graph being worked on: the selected edges while a selection is set. */
	public GraphHandle getGraph() {
		return selected != null ? selected : graph;
	}

	public GraphHandle graph() {
		return graph;
	}

	public void setGraph(GraphHandle g) {
		// Setting the whole graph clears the selection.
		selected = g == graph ? null : g;
	}

	/** Holder of the whole graph, for callers that go back to it after a selection. */
	public static final class Owner {
		private final GraphHandle graph;

		Owner(GraphHandle graph) {
			this.graph = graph;
		}

		public GraphHandle getGraph() {
			return graph;
		}
	}

	public Owner getOwner() {
		// A new holder each call, always over the whole graph, even while a selection is set.
		return new Owner(graph);
	}

	/** The reverse of e, made (appended at e's target) when e has none yet. */
	public Edge2 counterpart(Edge2 e) {
		if (reverse(e) == null) {
			// Also walks the faces again, as link always does.
			link(e, null, null);
		}
		return reverse(e);
	}

	public Edge2 getPartner(Edge2 e) {
		return reverse(e);
	}

	public Edge2 nodeFor(Edge2 e) {
		return reverse(e);
	}

	public Face portConstraint(Edge2 e) {
		return faceOf(e);
	}

	public Face getPort(Edge2 e) {
		return faceOf(e);
	}

	/** An edge of the original direction, not a reverse made by this linker. */
	public boolean isFirstSide(Edge2 e) {
		// True for reverses made by link or addReverses and for halves split from them.
		return !madeReverse.getBool(e);
	}

	public boolean containsNode(NodeHandle n) {
		return graph.contains(n);
	}

	/** Crossings already on the edge's chain: the chain's length less one. */
	public int getWeight(Edge2 e) {
		ArrayList chain = (ArrayList) chainOf.get(e);
		// A lone edge and an edge without a chain both give 0; an edge split twice has three parts
		// and gives 2.
		return chain == null ? 0 : chain.size() - 1;
	}

	/** The chain standing for an original edge (the edge alone until something crosses it). */
	public ArrayList chain(Edge2 original) {
		ArrayList chain = (ArrayList) chainOf.get(original);
		if (chain == null) {
			chain = new ArrayList();
			chain.add(original);
			chainOf.set(original, chain);
			// Recorded so restore can rebuild each original edge.
			originals.add(original);
		}
		return chain;
	}

	/** Makes the edge the one-edge chain of itself. */
	public void registerEdge(Edge2 e) {
		chain(e);
	}

	/** The edge after e on e's chain, null at its end. */
	public Edge2 nextInChain(Edge2 e) {
		ArrayList chain = (ArrayList) chainOf.get(e);
		int i = chain == null ? -1 : chain.indexOf(e);
		// A dart missing from its chain's list, as a reverse mapped to its partner's chain is,
		// gives null.
		return i < 0 || i + 1 >= chain.size() ? null : (Edge2) chain.get(i + 1);
	}

	public void addHandler(EdgeHandler h) {
		handlers.add(h);
	}

	public void removeHandler(EdgeHandler h) {
		handlers.remove(h);
	}

	public void attachFlagWriter(EdgeHandler h) {
		addHandler(h);
	}

	public void detachFlagWriter(EdgeHandler h) {
		removeHandler(h);
	}

	private void firePrepare(Edge2 e) {
		for (int i = 0; i < handlers.size(); i++) {
			((EdgeHandler) handlers.get(i)).prepare(e, null, null);
		}
	}

	void fireSplit(Edge2 e, Edge2[] parts) {
		for (int i = 0; i < handlers.size(); i++) {
			((EdgeHandler) handlers.get(i)).splitEdge(e, parts);
		}
	}

	/**
	 * Places e at its source after the reverse of sourceRef, an edge reaching the source, and its
	 * reverse at the target after the reverse of targetRef likewise (where as they stand when
	 * null).
	 */
	public void relinkEdge(Edge2 e, Edge2 sourceRef, Edge2 targetRef) {
		link(e, sourceRef == null ? null : reverse(sourceRef), targetRef == null ? null : reverse(targetRef));
	}

	/**
	 * Gives e a reverse edge, placed in the target's cyclic order after targetRef (appended when
	 * null); e goes after sourceRef at its source likewise. Faces are walked again.
	 */
	public void link(Edge2 e, Edge2 sourceRef, Edge2 targetRef) {
		if (sourceRef != null) {
			graph.moveEdge(e, sourceRef);
		}
		Edge2 r = reverse(e);
		if (r == null) {
			// The new reverse goes after targetRef at e's target.
			r = graph.createEdge(e.target(), targetRef, e.source(), null, 0, 0);
			madeReverse.setBool(r, true);
			setReverse(e, r);
			registerEdge(e);
			// The reverse shares e's chain list but is not itself in it.
			chainOf.set(r, chainOf.get(e));
			firePrepare(e);
		} else if (targetRef != null) {
			graph.moveEdge(r, targetRef);
		}
		// Faces are walked again on every call, even when nothing moved.
		computeFaces();
	}

	/** Links e into the embedding where it stands (its reverse appended at the target). */
	public void detachEdge(Edge2 e) {
		link(e, null, null);
	}

	/** Makes the reverse edges of all edges that have none, appended at their targets. */
	public void addReverses() {
		Edge2[] edges = graph.edgeArray();
		for (int i = 0; i < edges.length; i++) {
			if (reverse(edges[i]) == null) {
				// No face walk here; computeFaces must follow before faces are read.
				Edge2 r = graph.createEdge(edges[i].target(), edges[i].source());
				madeReverse.setBool(r, true);
				setReverse(edges[i], r);
				registerEdge(edges[i]);
				chainOf.set(r, chainOf.get(edges[i]));
				firePrepare(edges[i]);
			}
		}
	}

	/** Splits e (and its reverse) at a new node: returns the two halves of e in order. */
	Edge2[] split(Edge2 e, NodeHandle x) {
		// Kept so restore can remove the node.
		dummies.add(x);
		Edge2 r = reverse(e);
		// d1 and r1 go right after e and r at their sources, so the halves take the old edges'
		// places in cyclic order; d2 and r2 are appended at x.
		Edge2 d1 = graph.createEdge(e.source(), e, x, null, 0, 0);
		Edge2 d2 = graph.createEdge(x, e.target());
		Edge2 r1 = graph.createEdge(r.source(), r, x, null, 0, 0);
		Edge2 r2 = graph.createEdge(x, r.target());
		madeReverse.setBool(r1, madeReverse.getBool(r));
		madeReverse.setBool(r2, madeReverse.getBool(r));
		madeReverse.setBool(d1, madeReverse.getBool(e));
		madeReverse.setBool(d2, madeReverse.getBool(e));
		// Paired crosswise: d1 runs from e's source to x and r2 from x back to it.
		setReverse(d1, r2);
		setReverse(d2, r1);
		ArrayList chain = chain(e);
		boolean forward = chain.indexOf(e) >= 0;
		int i = chain.indexOf(forward ? e : r);
		chain.remove(i);
		// Inserting d2 and then d1 at i keeps the order: [a, e, b] becomes [a, d1, d2, b].
		chain.add(i, forward ? d2 : r2);
		chain.add(i, forward ? d1 : r1);
		for (int k = 0; k < 4; k++) {
			chainOf.set(new Edge2[] {d1, d2, r1, r2}[k], chain);
		}
		// Handlers hear of the split while e and r are still in the graph.
		fireSplit(e, new Edge2[] {d1, d2});
		graph.hideEdge(e);
		graph.hideEdge(r);
		// A reverse that was an edge of the graph becomes an original if it had no chain yet, so
		// restore brings it back.
		if (!madeReverse.getBool(r)) {
			chain(r);
		}
		return new Edge2[] {d1, d2};
	}

	/** The edges at both ends of e. */
	public EdgeCursor adjacentEdges(Edge2 e) {
		NodeSet set = new NodeSet();
		for (EdgeCursor ec = e.source().edges(); ec.ok(); ec.next()) {
			set.add(ec.edge());
		}
		for (EdgeCursor ec = e.target().edges(); ec.ok(); ec.next()) {
			// Edges from e's source were already added by the first loop.
			if (ec.edge().source() != e.source()) {
				set.add(ec.edge());
			}
		}
		return set.cursor();
	}

	/**
	 * Puts a new edge into a face: at its source after the reverse of e1, its reverse at its
	 * target after the reverse of e2 (e1 and e2 reach the source and the target).
	 */
	public void insertEdge(Face face, Edge2 e, Edge2 e1, Edge2 e2) {
		relinkEdge(e, e1, e2);
	}

	/** Lets getGraph() cover only the given edges until deselect(). */
	public void select(NodeSet edges) {
		final NodeSet set = edges;
		// Each call makes a fresh cursor over the caller's set, so later changes to it show.
		selected = new GraphHandle() {
			public EdgeCursor edgeCursor() {
				return set.cursor();
			}

			public EdgeCursor edges() {
				return set.cursor();
			}
		};
	}

	public void deselect() {
		selected = null;
	}

	public void release() {
		deselect();
	}

	public void prepare() {
		deselect();
	}

	/** Walks the faces again after edges were routed. */
	public void reset() {
		computeFaces();
	}

	/** Makes the given face, if any, the outer one. */
	public void restart(Face face) {
		// Null keeps the current outer face.
		if (face != null) {
			setOuterFace(face);
		}
	}

	/**
	 * Takes the planarisation back: the nodes that split chains go, the original edges return,
	 * the reverses made here go.
	 */
	public void restore() {
		// Order matters: split nodes go first, then chain parts, then originals return, and made
		// reverses go last.
		deselect();
		for (int i = 0; i < dummies.size(); i++) {
			if (graph.contains((NodeHandle) dummies.get(i))) {
				graph.removeNode((NodeHandle) dummies.get(i));
			}
		}
		dummies.clear();
		for (int i = 0; i < originals.size(); i++) {
			Edge2 e = (Edge2) originals.get(i);
			ArrayList chain = chain(e);
			for (int k = 0; k < chain.size(); k++) {
				Edge2 part = (Edge2) chain.get(k);
				if (part != e && graph.contains(part)) {
					graph.removeEdge(part);
				}
			}
			// An original comes back only while both its end nodes remain.
			if (!graph.contains(e) && graph.contains(e.source()) && graph.contains(e.target())) {
				graph.reInsertEdge(e);
			}
			// Cleared so the original starts with no chain and no reverse.
			chainOf.set(e, null);
			reverses.set(e, null);
		}
		originals.clear();
		Edge2[] edges = graph.edgeArray();
		for (int i = 0; i < edges.length; i++) {
			if (madeReverse.getBool(edges[i])) {
				graph.removeEdge(edges[i]);
			}
		}
	}

	private final ArrayList dummies = new ArrayList();

	private final ArrayList originals = new ArrayList();

	/** Makes parts (and their reverses) the chain standing for the original edge. */
	void setChain(Edge2 original, Edge2[] parts) {
		ArrayList chain = chain(original);
		chain.clear();
		for (int i = 0; i < parts.length; i++) {
			// link registers each new part as an original; dropping them leaves only the real
			// original for restore.
			originals.remove(parts[i]);
			chain.add(parts[i]);
			chainOf.set(parts[i], chain);
			chainOf.set(reverse(parts[i]), chain);
		}
	}
}
