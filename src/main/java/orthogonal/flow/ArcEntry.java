/*
 * Pairs a node with the weight given at construction; depth and rank start at 0 and are not set
 * here.
 */
package orthogonal.flow;

import app.reflect.NodeHandle;

class ArcEntry {
	NodeHandle node;

	int depth;

	int weight;

	int rank;

	ArcEntry(NodeHandle node, int weight) {
		this.node = node;
		this.weight = weight;
	}
	 
}
