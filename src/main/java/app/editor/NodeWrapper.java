package app.editor;

import app.reflect.GraphHandle;
import app.reflect.NodeHandle;

/**
 * A node handle that can take its label and root realizer from a registered realizer.
 */
class NodeWrapper extends NodeHandle {

    NodeRealizerImplHandle graph;

    protected NodeWrapper(GraphView view, NodeRealizerImplHandle realizer) {
        super(view);
		// With a null realizer there is no registration, and toString falls back to the default.
		if(realizer != null) {
            graph = realizer;
            realizer.register(this);
		}
	}

	public GraphView getPane() {
		return (GraphView) getUserObject();
	}

	public NodeHandle nodeFor(GraphHandle handle) {
		if (handle instanceof GraphView && graph != null) {
            // Graph views with a registered realizer get a fresh node built from the root realizer;
            // other handles use the default.
            return ((GraphView) handle).createNode(graph.getRootRealizer());
		} else {
			return super.nodeFor(handle);
		}
	}

	public String toString() {
        // Uses the label text only when it exists and is not empty.
        if(graph != null && graph.labelCount() > 0) {
            String labelText = graph.getLabelText();
            if(labelText != null && labelText.length() > 0) {
                return labelText;
			}
		}
		return super.toString();
	}

}
