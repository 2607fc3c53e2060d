/*
 * Passes through a base DataMap's values, converting any Dimension2 through the LayoutConverter;
 * other values, including null, are returned unchanged.
 */
package app.mirira;

import app.geom.Dimension2;
import app.reflect.DataMap;
import app.util.ValueMap;

class LabelDataProvider extends ValueMap {
    private final LayoutConverter mapper;
    DataMap baseProvider;

    LabelDataProvider(LayoutConverter mapper, DataMap baseProvider) {
        this.mapper = mapper;
        this.baseProvider = baseProvider;
    }

    public Object get(Object key) {
        Object value = baseProvider.get(key);
        if (value instanceof Dimension2) {
            value = mapper.convertSize((Dimension2) value);
        }
        return value;
    }
}
