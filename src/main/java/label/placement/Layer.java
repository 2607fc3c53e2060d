package label.placement;

import app.reflect.GraphHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;

import java.util.HashMap;

/**
 * The conflict graph of a set of label candidates: a node per candidate place (itemNodes maps each
 * place to its node), and per node the index of the label it belongs to (indexer).
 */
class Layer {
    final GraphHandle graph;
    /**
     * Starts empty; maps each candidate place to its node in graph.
     */
    final HashMap itemNodes = new HashMap();
    final NodeMap indexer = MapFactory.createMapper();

    Layer(GraphHandle graph) {
        this.graph = graph;
    }
}
