/*
 * Checks that a DispatchingAccessor registered under a name answers node keys from its first map
 * and edge keys from its second. Keys that are neither give null, and the accessor drops out of
 * the graph once its name is removed.
 */
package app.editor;

import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.Mapper;
import app.reflect.NodeHandle;
import app.util.MapFactory;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DispatchingAccessorTest {
    @Test
    void nodeAndEdgeDataReadThroughOneRegisteredMap() {
        GraphHandle g = new GraphHandle();
        NodeHandle a = g.createNode(), b = g.createNode();
        Edge2 ab = g.createEdge(a, b), ba = g.createEdge(b, a);
        BooleanPropertyMap unused = g.createNodeMap(), names = g.createNodeMap(), flags = g.createNodeMap();
        Mapper weights = MapFactory.createEdgeMap(new double[2]);
        names.set(a, "a");
        flags.setBool(b, true);
        weights.setDouble(ba, 2.5);
        weights.setInt(ab, 3);
        g.addDataMap("data", new DispatchingAccessor(names, weights));
        g.addDataMap("flags", new DispatchingAccessor(flags, MapFactory.createMapper()));

        DataMap data = g.getDataMap("data");
        assertEquals("a", data.get(a));
        // b was never given a name, so the node map yields null for it.
        assertNull(data.get(b));
        assertEquals(2.5, data.getDouble(ba));
        assertEquals(3, data.getInt(ab));
        // A String is neither a node nor an edge, so the accessor returns null.
        assertNull(data.get("neither node nor edge"));
        assertTrue(g.getDataMap("flags").getBool(b));
        assertFalse(g.getDataMap("flags").getBool(a));
        // An edge key is read from the empty second mapper, which reads as false.
        assertFalse(g.getDataMap("flags").getBool(ab));
        g.removeDataMap("flags");
        assertNull(g.getDataMap("flags"));
        assertEquals(Boolean.TRUE, MapFactory.constant(Boolean.TRUE).get(ab));
        // Releasing the unused node map must leave the values held by the other node maps intact.
        g.release(unused);
        assertEquals("a", names.get(a));
    }
}
