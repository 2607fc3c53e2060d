package app.editor;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.util.Map;

/**
 * Copy factory that forwards to the source's factory, or to a default one if none is set, and
 * reports each copied node and edge back to the source.
 */
final class ModelWrapper implements CopyFactoryHandle {
    ModelWrapper(BidirectionalMaps paramModelSource) {
        this.delegateModel = paramModelSource;
        CopyFactoryHandle localAW = paramModelSource.view;
        // The source's copy factory is read once here, so a factory set on it later is ignored.
        this.delegate = localAW != null ? localAW : createDefaultDelegate();
    }

    public NodeHandle copyNode(GraphHandle paramGraphHandle, NodeHandle paramNodeHandle) {
        NodeHandle localNodeHandle = this.delegate.copyNode(paramGraphHandle, paramNodeHandle);
        // The source is told of each original and copy pair right after the copy is made.
        this.delegateModel.linkNodes(paramNodeHandle, localNodeHandle);
        return localNodeHandle;
    }

    public Edge2 copyEdge(GraphHandle paramGraphHandle, NodeHandle paramNodeHandle1, NodeHandle paramNodeHandle2, Edge2 paramEdge2) {
        Edge2 localC = this.delegate.copyEdge(paramGraphHandle, paramNodeHandle1, paramNodeHandle2, paramEdge2);
        this.delegateModel.linkEdges(paramEdge2, localC);
        return localC;
    }

    public GraphHandle createGraph() {
        return this.delegate.createGraph();
    }

    public void beginCopy(GraphHandle paramGraphHandle1, GraphHandle paramGraphHandle2) {
        this.delegate.beginCopy(paramGraphHandle1, paramGraphHandle2);
    }

    public void finishCopy(GraphHandle paramGraphHandle1, GraphHandle paramGraphHandle2, Map paramMap1, Map paramMap2) {
        this.delegate.finishCopy(paramGraphHandle1, paramGraphHandle2, paramMap1, paramMap2);
    }

    private static CopyFactoryHandle createDefaultDelegate() {
        return new app.mirira.GraphCopyFactory();
    }

    private final BidirectionalMaps delegateModel;
    private final CopyFactoryHandle delegate;
}
