/*
 * A copy factory that forwards every call to a delegate: the source's view when that is non-null,
 * otherwise a new app.mirira.GraphCopyFactory. After each node or edge copy it records the
 * original and its copy in the BidirectionalMaps through linkNodes or linkEdges. createGraph,
 * beginCopy and finishCopy pass straight through.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.util.Map;

final class ModelWrapper implements CopyFactoryHandle {
    ModelWrapper(BidirectionalMaps source) {
        this.delegateModel = source;
        CopyFactoryHandle copyFactory = source.view;
        this.delegate = copyFactory != null ? copyFactory : createDefaultDelegate();
    }

    public NodeHandle copyNode(GraphHandle target, NodeHandle node) {
        NodeHandle copy = this.delegate.copyNode(target, node);
        // The pair is linked only after the delegate returns, so a copy that throws leaves no link
        // behind.
        this.delegateModel.linkNodes(node, copy);
        return copy;
    }

    public Edge2 copyEdge(GraphHandle target, NodeHandle source, NodeHandle targetNode, Edge2 edge) {
        Edge2 copy = this.delegate.copyEdge(target, source, targetNode, edge);
        this.delegateModel.linkEdges(edge, copy);
        return copy;
    }

    public GraphHandle createGraph() {
        return this.delegate.createGraph();
    }

    public void beginCopy(GraphHandle source, GraphHandle target) {
        this.delegate.beginCopy(source, target);
    }

    public void finishCopy(GraphHandle source, GraphHandle target, Map nodeMap, Map edgeMap) {
        this.delegate.finishCopy(source, target, nodeMap, edgeMap);
    }

    private static CopyFactoryHandle createDefaultDelegate() {
        return new app.mirira.GraphCopyFactory();
    }

    private final BidirectionalMaps delegateModel;
    private final CopyFactoryHandle delegate;
}
