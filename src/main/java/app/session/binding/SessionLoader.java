/*
 * Passes each session entry to a SessionCallback together with the schema and a new ResultNode,
 * then returns the source-to-value bindings gathered in its Registry.
 */
package app.session.binding;

import app.session.layout.organic.Entry;
import app.session.layout.organic.ResultNode;
import app.session.layout.organic.Schema;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads session entries through the schema and binds each entry's source to the value made for it.
 */
class SessionLoader {
    private final Schema schema;
    private final Registry registry = new Registry();

    SessionLoader(Schema schema) {
        this.schema = schema;
    }

    static Registry registryOf(SessionLoader loader) {
        return loader.registry;
    }

    Map<Object, Object> load(List<Entry> entries) {
        SessionCallback callback = new SessionCallback(this);
        for (Entry entry : entries)
            callback.handle(entry, schema, new ResultNode());
        // This is the registry's own map, not a copy, and load never clears it, so each call adds
        // to the bindings of earlier calls.
        return registry.bindings;
    }

    static class Registry {
        /**
         * Keys match by identity: two sources that are equal but distinct objects get separate
         * bindings, and binding the same object again replaces its value.
         */
        private final Map<Object, Object> bindings = new IdentityHashMap<>();

        void bind(Object source, Object value) {
            bindings.put(source, value);
        }
    }
}
