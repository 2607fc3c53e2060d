/*
 * Registers two named conversion functions in a Schema, then checks that SessionLoader.load binds
 * each Entry's source object to the result of the function its name selects. It also checks that
 * an unknown name is rejected with IllegalArgumentException.
 */
package app.session.binding;

import app.session.layout.organic.Entry;
import app.session.layout.organic.Schema;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class SessionLoaderTest {
    @Test
    void eachEntrySourceIsBoundToTheValueItsSchemaMade() {
        Schema schema = new Schema()
            .register("upper", e -> e.getSource().toString().toUpperCase())
            .register("length", e -> e.getSource().toString().length());
        String a = "node", b = "edge";
        Map<Object, Object> bound = new SessionLoader(schema).load(List.of(new Entry(a, "upper"), new Entry(b, "length")));
        assertEquals("NODE", bound.get(a));
        // "edge" has length 4, stored as an Integer.
        assertEquals(4, bound.get(b));
        assertThrows(IllegalArgumentException.class,
            () -> new SessionLoader(schema).load(List.of(new Entry(a, "unknown"))));
    }
}
