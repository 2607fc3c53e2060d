/*
 * Value map backed by a HashMap: it accepts only RouteKey qualifiers, stores values through put,
 * and returns null from get for keys never stored.
 */
package app.layout;

import app.util.ValueMap;

import java.util.HashMap;

class RouteValueMap extends ValueMap {
    private HashMap map = new HashMap();

    public RouteValueMap() {}
    
    public boolean accepts(Object qualifier) {
        if (qualifier instanceof RouteKey) return true;
        else return false;
    }
    
    public Object get(Object key) {
        return map.get(key);
    }
    
    public void put(RouteKey key, Object etc) {
        map.put(key, etc);
    }
}
