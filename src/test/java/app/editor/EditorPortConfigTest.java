/*
 * Exercises two shared registries that keep, under a name, a map of components keyed by Class.
 * Port configurations are applied to node labels, and routing contexts are bound to holders, whose
 * path router then edits an edge.
 */
package app.editor;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Port configurations: registered by name from a map of components keyed by their type, applied
 * to a realizer by name, looked up by name and type.
 */
class EditorPortConfigTest {
    @Test
    void configRegisteredAppliedAndLookedUp() {
        // getInstance returns a shared registry, so each name added here is removed again before
        // the method ends.
        final PortConfigRegistry registry = PortConfigRegistry.getInstance();
        final Map components = registry.newConfigMap();
        final PortStyle style = new PortStyle() {
        };
        components.put(PortStyle.class, style);
        registry.register("boxed", components);
        assertTrue(registry.getConfigNames().contains("boxed"));
        assertSame(style, registry.getConfigValue("boxed", PortStyle.class));
        // Lookups answer null, without throwing, for a type absent from the map, for a type that
        // is no component and for an unknown name.
        assertNull(registry.getConfigValue("boxed", PortSide.class));
        assertNull(registry.getConfigValue("boxed", String.class));
        assertNull(registry.getConfigValue("other", PortStyle.class));

        final NodeLabelHandle label = new NodeLabelHandle("a", NodeLabelHandle.MODEL_SANDWICH);
        registry.applyConfig(label, "boxed");
        assertEquals("boxed", label.portConfig.name);
        assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(label, "other"));

        registry.unregister("boxed");
        assertFalse(registry.getConfigNames().contains("boxed"));
        // Unregistering does not reach a label that already took the config, so the label still
        // carries the name boxed.
        assertEquals("boxed", label.portConfig.name);
    }

    @Test
    void routingContextNeedsPathComponentsAndBindingTellsOnlyOnASwitch() {
        final ContextRegistry registry = ContextRegistry.getInstance();
        // Starts from the default factories so the context has its path components, plus a change
        // handler that records into told.
        final Map components = registry.getDefaultFactories();
        final java.util.List told = new java.util.ArrayList();
        components.put(ContextChangeHandler.class, (ContextChangeHandler) h -> told.add("changed"));
        registry.createContext("orthogonal", components);
        assertTrue(registry.getContextNames().contains("orthogonal"));
        assertSame(components.get(EdgePathRouter.class), registry.getComponent("orthogonal", EdgePathRouter.class));
        assertNull(registry.getComponent("orthogonal", BendPainter.class));
        final Map partial = new java.util.HashMap(components);
        partial.remove(PathCalculator.class);
        // Without PathCalculator the creation throws and, as the next line checks, leaves no
        // context under that name.
        assertThrows(IllegalArgumentException.class, () -> registry.createContext("partial", partial));
        assertFalse(registry.getContextNames().contains("partial"));

        final ContextHolder holder = new ContextHolder() {
            protected void contextUpdated() {
                told.add("updated");
            }
        };
        registry.bindContext(holder, "orthogonal");
        registry.bindContext(holder, "orthogonal");
        // The second bind to the same name adds nothing, so each callback appears once.
        assertEquals(java.util.Arrays.asList("changed", "updated"), told);
        assertThrows(IllegalArgumentException.class, () -> registry.bindContext(holder, "other"));

        // the default bend handler edits the edge as a polyline
        final GraphView graph = EditorStarter.createView(new String[] {"a-b"}).getGraph();
        final EdgeRealizerHandle edge = graph.getRealizer(graph.firstEdge());
        final EdgePathRouter router = (EdgePathRouter) registry.getComponent("orthogonal", EdgePathRouter.class);
        final ControlPoint last = router.createPoint(edge, null, 100, 100);
        router.createBend(edge, null, 50, 50, last, 1);
        // The edge has 3 segments with bend 0 at x 50, so the bend placed relative to last comes
        // first along the edge.
        assertEquals(3, router.getSegmentCount(edge));
        assertEquals(50, edge.getBend(0).getX());
        registry.removeContext("orthogonal");
    }
}
