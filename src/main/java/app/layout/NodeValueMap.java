/*
 * Value map backed by a HashMap: it accepts only NodeHandle qualifiers, stores values through put,
 * and returns null from get for any node never stored.
 */
package app.layout;

import app.reflect.NodeHandle;
import app.util.ValueMap;

import java.util.HashMap;

class NodeValueMap extends ValueMap {
    private HashMap map = new HashMap();

    public NodeValueMap() {}
    
    public boolean accepts(Object qualifier) {
        if (qualifier instanceof NodeHandle) return true;
        else return false;
    }
    
    public Object get(Object key) {
        return map.get(key);
    }
    
    public void put(NodeHandle key, Object etc) {
        map.put(key, etc);
    }
}
