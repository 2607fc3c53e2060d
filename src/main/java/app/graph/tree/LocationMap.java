package app.graph.tree;

import app.geom.Dimension2;
import app.editor.GraphView;
import app.editor.NodeStyle;
import app.reflect.NodeHandle;
import app.util.ValueMap;

/**
 * A map class that returns the minimum size (primary model) of a node's style as its value.
 */

public class LocationMap extends ValueMap {

    /**
     * The graph whose nodes to map.
     */

    private final GraphView graph;

    /**
     * The value to use if a node has no style.
     */

    private Dimension2 defaultLocation;

    /**
     * Constructs a map for the specified graph's nodes.
     *
     * @param graph the graph whose nodes to map
     */

    public LocationMap(GraphView graph) {
        // One shared instance is returned for every node without a style, so callers must not
        // change it.
        this.defaultLocation = new Dimension2(0.0, 0.0);
        this.graph = graph;
    }

    /**
     * Returns the minimum size of the specified node's style.
     *
     * @param key the node for which to get the value
     *
     * @return the style's minimum size, or the default value if
     *         the node has no style
     */

    public Object get(Object key) {
        // Keys must be nodes of the given graph; other keys fail the cast.
        NodeStyle style = graph.nodeViewOf((NodeHandle)key).getStyle();

        if (style != null)
            return style.getPrimaryModel();
        else
            return defaultLocation;
    }
}
