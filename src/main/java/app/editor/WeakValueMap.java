/*
 * Map with weak keys and weak values. A WeakHashMap holds the keys and each value is wrapped in a
 * WeakReference, so get returns null both for a missing key and for a value that has been garbage
 * collected.
 */
package app.editor;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

final class WeakValueMap {

    private final WeakHashMap map = new WeakHashMap();

    void put(Object key, Object value) {
        map.put(key, new WeakReference(value));
    }

    Object get(Object key) {
        WeakReference reference = (WeakReference) map.get(key);
        if(reference == null) {
            return null;
        }
        return reference.get();
    }

    void clear() {
        map.clear();
    }
}
