package app.mirira;

import java.util.Map;

/**
 * Maps keys to other keys; its data map (MappedDataProvider) answers a key with the key it maps
 * to, or itself.
 */
class KeyMapper {
    private final Map mapping;

    KeyMapper(Map mapping) {
        this.mapping = mapping;
    }

    /**
     * Returns the map itself, so changes to it change the mapping.
     */
    static Map getMapping(KeyMapper mapper) {
        return mapper.mapping;
    }
}
