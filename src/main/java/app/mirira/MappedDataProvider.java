/*
 * Looks the key up in the owning KeyMapper's mapping and returns the mapped value, or the key
 * itself when there is no mapping or no entry.
 */
package app.mirira;

import app.util.ValueMap;

class MappedDataProvider extends ValueMap {
    private final KeyMapper owner;

    MappedDataProvider(KeyMapper owner) {
        this.owner = owner;
    }

    public Object get(Object key) {
        if (KeyMapper.getMapping(owner) != null) {
            Object value = KeyMapper.getMapping(owner).get(key);
            if (value != null) {
                return KeyMapper.getMapping(owner).get(key);
            }
        }
        return key;
    }
}
