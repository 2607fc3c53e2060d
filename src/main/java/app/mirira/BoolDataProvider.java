/*
 * Answers boolean lookups for the owning KeyRedirector: a key found in its mapping is translated
 * first, otherwise the delegate is asked with the original key.
 */
package app.mirira;

import app.util.ValueMap;

class BoolDataProvider extends ValueMap {
    private final KeyRedirector owner;

    BoolDataProvider(KeyRedirector owner) {
        this.owner = owner;
    }

    public boolean getBool(Object key) {
        Object mapped = KeyRedirector.getMapping(owner).get(key);
        if (mapped != null) {
            return KeyRedirector.getDelegate(owner).getBool(mapped);
        }
        return KeyRedirector.getDelegate(owner).getBool(key);
    }
}
