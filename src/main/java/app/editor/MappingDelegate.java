/*
 * Copy factory that wraps another factory, forwards each call and records where each created copy
 * came from. Node copies go into two maps, copy to original and original to copy. Edge copies go
 * into a copy-to-original map and are also added to the given set. The maps and the set are
 * supplied by the caller.
 */
package app.editor;

import java.util.Map;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeSet;
import app.util.CopyFactoryHandle;

/**
 * Copy factory delegate that records mappings
 * for all nodes and edges that are created while copying.
 */
class MappingDelegate implements CopyFactoryHandle {
	private CopyFactoryHandle delegate;
	private Map nodeOrigins;
	private Map nodeCopies;
	private Map edgeOrigins;
	private NodeSet addedEdges;

	MappingDelegate(CopyFactoryHandle delegate, NodeSet addedEdges,
									Map nodeOrigins,
									Map nodeCopies,
									Map edgeOrigins) {
		this.delegate = delegate;
		this.nodeOrigins = nodeOrigins;
		this.nodeCopies = nodeCopies;
		this.edgeOrigins = edgeOrigins;
		this.addedEdges = addedEdges;
	}

	public Edge2 copyEdge(GraphHandle target, NodeHandle source,
														NodeHandle targetNode, Edge2 edge){
		Edge2 created = delegate.copyEdge(target, source,
																					 targetNode, edge);
		// The edge is recorded only after the wrapped factory returns, so a throwing copy records
		// nothing.
		edgeOrigins.put(created, edge);
		addedEdges.add(created);

		return created;
	}

	public NodeHandle copyNode(GraphHandle target, NodeHandle node){
		NodeHandle created = delegate.copyNode(target, node);
		nodeOrigins.put(created, node);
		nodeCopies.put(node, created);
		return created;
	}

	/**
	 * Graph creation and the begin and finish hooks pass straight through without recording
	 * anything.
	 */
	public GraphHandle createGraph(){
		return delegate.createGraph();
	}

	public void finishCopy(GraphHandle source, GraphHandle target,
										Map nodeMap, Map edgeMap){
		delegate.finishCopy(source, target, nodeMap, edgeMap);
	}

	public void beginCopy(GraphHandle source, GraphHandle target){
		delegate.beginCopy(source, target);
	}
}
