/*
 * Keeps one factory per type name and makes an entry's value by applying the factory chosen by the
 * entry's type.
 */
package app.session.layout.organic;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Makes the value of an entry by the factory registered for its type.
 */
public class Schema {
    private final Map<String, Function<Entry, Object>> factories = new HashMap<>();

    public Schema register(String type, Function<Entry, Object> factory) {
        // Registering a type again replaces its factory, and returning this lets registrations
        // chain.
        factories.put(type, factory);
        return this;
    }

    public Object create(Entry entry) {
        Function<Entry, Object> factory = factories.get(entry.getType());
        // A type with no factory fails at once instead of yielding null.
        if (factory == null)
            throw new IllegalArgumentException("no factory for type " + entry.getType());
        return factory.apply(entry);
    }
}
