package app.graph.tree;

import app.util.ValueMap;

/**
 * A map class that maps every key to itself as its value.
 */

class IdentityValueMap extends ValueMap {

    /**
     * Returns the specified key as its value.
     *
     * @param key the key for which to get the value
     *
     * @return the specified key
     */

    public Object get(Object key) {
        // A null key yields null.
        return key;
    }
}
