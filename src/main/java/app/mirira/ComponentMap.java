package app.mirira;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The edge sets of one node, by bundle key.
 */
class ComponentMap {
    /**
     * The linked map keeps bundle keys in insertion order. getNodeMap returns this map itself.
     */
    private final Map nodeMap = new LinkedHashMap();

    static Map getNodeMap(ComponentMap map) {
        return map.nodeMap;
    }
}
