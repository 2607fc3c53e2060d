package app.editor;

import java.util.Map;

/**
 * Graph factory and copy factory for {@link GraphView} graphs that copies
 * the realizers of nodes and edges.
 */
public class CopyingGraphFactory implements app.util.CopyFactoryHandle, app.reflect.GraphFactory {
    /**
     * Used for nodes and edges whose graph is not a GraphView.
     */
    private static final app.util.CopyFactoryHandle defaultFactory = new app.mirira.GraphCopyFactory();

    /**
     * A GraphView policy is passed to the GraphView constructor; any other policy, null included,
     * yields a new GraphView.
     */
    public app.reflect.GraphHandle createGraph(final Object policyForNode) {
        if (policyForNode instanceof GraphView) {
            return new GraphView((GraphView) policyForNode);
        } else {
            return new GraphView();
        }
    }


    /**
     * The realizer is copied only for a node of a GraphView, and then the target is cast to
     * GraphView, so any other target throws ClassCastException.
     */
    public app.reflect.NodeHandle createNode(final app.reflect.GraphHandle target, final Object nodeDescriptor) {
        if (nodeDescriptor instanceof app.reflect.NodeHandle) {
            app.reflect.NodeHandle node = (app.reflect.NodeHandle)nodeDescriptor;
            if (node.getGraph() instanceof GraphView) {
                GraphView sp = (GraphView)node.getGraph();
                return ((GraphView)target).createNode(
                        copyRealizer(sp.getRealizer(node)));
            }
        }
        // Any other descriptor yields a plain node with no realizer copied.
        return target.createNode();
    }


    public app.reflect.Edge2 createEdge(
            final app.reflect.GraphHandle target, final app.reflect.NodeHandle sourceNode,
            final app.reflect.NodeHandle targetNode, final Object edgeDescriptor) {

        // Same rule as createNode: only edges of a GraphView bring a copied realizer, and the
        // target must then be a GraphView.
        if (edgeDescriptor instanceof app.reflect.Edge2) {
            app.reflect.Edge2 edge = (app.reflect.Edge2)edgeDescriptor;
            if (edge.getGraph() instanceof GraphView) {
                GraphView sp = (GraphView)edge.getGraph();
                return ((GraphView)target).createEdge(
                        sourceNode, targetNode,
                        copyRealizer(sp.getRealizer(edge)));
            }
        }
        return target.createEdge(sourceNode, targetNode);
    }


    /**
     * Uses {@link EdgeRealizerHandle#createCopy()} to copy the given realizer.
     */
    protected EdgeRealizerHandle copyRealizer(final EdgeRealizerHandle original) {
        // Hook for subclasses that need another copy than createCopy.
        return original.createCopy();
    }


    /**
     * Copies the node using a copy of its realizer, if the source graph is a
     * {@link GraphView}.
     * Otherwise, it delegates to the default {@link app.util.CopyFactoryHandle}.
     */
    public app.reflect.NodeHandle copyNode(final app.reflect.GraphHandle target, final app.reflect.NodeHandle source) {
        final app.reflect.GraphHandle sourceOwner = source.getGraph();
        if (sourceOwner instanceof GraphView) {
            // The target is cast to GraphView whenever the source graph is one.
            return ((GraphView)target).createNode(copyRealizer(((GraphView) sourceOwner).getRealizer(source)));
        } else {
            return defaultFactory.copyNode(target, source);
        }
    }


    /**
     * Uses {@link NodeRealizerImplHandle#createCopy()} to copy the given realizer.
     */
    protected NodeRealizerImplHandle copyRealizer(final NodeRealizerImplHandle original) {
        return original.createCopy();
    }


    /**
     * Copies the edge using a copy of its realizer, if the source graph is a
     * {@link GraphView}.
     * Otherwise, it delegates to the default {@link app.util.CopyFactoryHandle}.
     */
    public app.reflect.Edge2 copyEdge(final app.reflect.GraphHandle target, final app.reflect.NodeHandle sourceNode,
            final app.reflect.NodeHandle targetNode, final app.reflect.Edge2 edge) {
        final app.reflect.GraphHandle sourceOwner = edge.getGraph();
        if (sourceOwner instanceof GraphView) {
            return ((GraphView)target).createEdge(
                    sourceNode, targetNode,
                    copyRealizer(((GraphView) sourceOwner)
                            .getRealizer(edge)));
        } else {
            return defaultFactory.copyEdge(target, sourceNode, targetNode, edge);
        }
    }


    /**
     * Creates an empty {@link GraphView}.
     */
    public app.reflect.GraphHandle createGraph() {
        // Graph-level data is never copied; beginCopy and finishCopy do nothing.
        return new GraphView();
    }


    /**
     * Simply ignores the data of the source graph.
     */
    public void beginCopy(final app.reflect.GraphHandle source, final app.reflect.GraphHandle target) {
    }


    /**
     * Simply ignores the data of the source graph.
     */
    public void finishCopy(final app.reflect.GraphHandle source, final app.reflect.GraphHandle target,
                             final Map oldToNewNode,
                             final Map oldToNewEdge) {
    }
}
