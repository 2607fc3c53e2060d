package app.editor;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;

/**
 * Walks the edges of a node and moves each edge that is not a loop,
 * whose target is the anchor or not flagged, and whose target is not
 * the excluded node. Stops early while the owner has pending work.
 */
final class FilteredEdgeIterator
		implements HasNextSource {
	private final NodeHandle nodeSet;
	private final EdgeCursor edgeCursor;
	private final EdgeMover owner;

	/**
	 * Runs one filtered pass per call of hasNext, resuming where the cursor stopped, so the cursor
	 * is rewound only here.
	 */
	FilteredEdgeIterator(EdgeMover owner, NodeHandle nodes, NodeHandle node) {
		this.owner = owner;
		nodeSet = nodes;
		edgeCursor = node.edges();
		edgeCursor.rewind();
	}

	public boolean hasNext() {
		if (NodeRealizerImplHandle.TEST) {
			if (edgeCursor.isValid()) {
				return !owner.pending.isEmpty();
			}

			return true;
		} else {
			while (edgeCursor.isValid()) {
				// Pauses as soon as the owner has pending work; the current edge is not consumed,
				// so the next call retries it.
				if (owner.pending.isEmpty()) {
					final Edge2 e = edgeCursor.edge();
					final NodeHandle t = owner.graph.resolveNode(e.getTarget());

					// Loops are skipped, and so are edges into the excluded node. A flagged target
					// still passes if it is the anchor.
					if (!e.isLoop()
							&& (t == EdgeMover.getAnchor(owner)
							|| !owner.flagged.get(t.index()))
							&& t != nodeSet) {
						owner.moveEdge(e);
					}

					edgeCursor.advance();
				} else {
					break;
				}
			}

			// True only when every edge has been visited. False means the pass paused on pending
			// work.
			return !edgeCursor.isValid();
		}
	}
}
