package layout.organic;

import app.reflect.NodeHandle;

/**
 * Holds nodes and matching indices.
 */
final class NodeIndexPair {
	/**
	 * The entry at nodes[i] goes with indices[i]; both arrays are expected to have the same
	 * length.
	 */
	NodeHandle[] nodes;
	int[] indices;
}
