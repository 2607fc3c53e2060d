/*
 * Value map backed by a HashMap: it accepts only LabelKey qualifiers, stores values through put,
 * and returns null from get for keys never stored.
 */
package app.layout;

import app.util.ValueMap;

import java.util.HashMap;

class LabelValueMap extends ValueMap {
    private HashMap map = new HashMap();

    public LabelValueMap() {}
    
    public boolean accepts(Object qualifier) {
        if (qualifier instanceof LabelKey) return true;
        else return false;
    }
    
    public Object get(Object key) {
        return map.get(key);
    }
    
    public void put(LabelKey key, Object etc) {
        map.put(key, etc);
    }
}
