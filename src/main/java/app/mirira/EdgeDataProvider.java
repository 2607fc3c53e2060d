/*
 * Exposes a base DataMap's EdgeRecord values converted through a LayoutConverter. Any key whose
 * value is not an EdgeRecord, including a missing entry, maps to null.
 */
package app.mirira;

import app.reflect.DataMap;
import app.util.ValueMap;

class EdgeDataProvider extends ValueMap {
    DataMap baseProvider;
    private final LayoutConverter mapper;

    EdgeDataProvider(LayoutConverter mapper, DataMap baseProvider) {
        this.mapper = mapper;
        this.baseProvider = baseProvider;
    }

    public Object get(Object key) {
        if (baseProvider.get(key) instanceof EdgeRecord) {
            EdgeRecord edgeRecord = (EdgeRecord) baseProvider.get(key);
            return mapper.convertEdge(edgeRecord);
        }
        return null;
    }
}
