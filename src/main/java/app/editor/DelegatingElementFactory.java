/*
 * Wraps another copy factory so that copies of single nodes and edges come from the clipboard
 * delegate, while graph creation and the begin and finish hooks of a copy pass straight to the
 * inner factory.
 */
package app.editor;

import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

import java.util.Map;

class DelegatingElementFactory implements CopyFactoryHandle {
    private final CopyFactoryHandle innerFactory;
    private final Graph2DClipboardDelegate delegate;

    DelegatingElementFactory(Graph2DClipboardDelegate delegate, CopyFactoryHandle innerFactory) {
        this.delegate = delegate;
        this.innerFactory = innerFactory;
    }

    /**
     * The inner factory never sees node or edge copy calls; whatever the delegate returns becomes
     * the copy.
     */
    public NodeHandle copyNode(GraphHandle gh, NodeHandle n) {
        return delegate.nodeFor(gh, n);
    }

    public Edge2 copyEdge(GraphHandle gh, NodeHandle s, NodeHandle t, Edge2 e) {
        return delegate.edgeFor(gh, s, t, e);
    }

    public GraphHandle createGraph() {
        return innerFactory.createGraph();
    }

    public void beginCopy(GraphHandle g, GraphHandle rt) {
        innerFactory.beginCopy(g, rt);
    }

    public void finishCopy(GraphHandle g, GraphHandle rt, Map nodeMap, Map edgeMap) {
        innerFactory.finishCopy(g, rt, nodeMap, edgeMap);
    }

}
