package app.mirira;

import app.reflect.DataMap;

import java.util.Map;

/**
 * Maps keys to other keys; its data map answers a key with the key it maps to, or itself.
 */
class KeyMapper {
    private final Map mapping;

    KeyMapper(Map mapping) {
        this.mapping = mapping;
    }

    DataMap asDataMap() {
        return new MappedDataProvider(this);
    }

    static Map getMapping(KeyMapper mapper) {
        return mapper.mapping;
    }
}
