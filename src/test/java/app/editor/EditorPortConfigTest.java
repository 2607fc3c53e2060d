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
        final PortConfigRegistry registry = PortConfigRegistry.getInstance();
        final Map components = registry.newConfigMap();
        final PortStyle style = new PortStyle() {
        };
        components.put(PortStyle.class, style);
        registry.register("boxed", components);
        assertTrue(registry.getConfigNames().contains("boxed"));
        assertSame(style, registry.getConfigValue("boxed", PortStyle.class));
        assertNull(registry.getConfigValue("boxed", PortSide.class));
        assertNull(registry.getConfigValue("boxed", String.class));
        assertNull(registry.getConfigValue("other", PortStyle.class));

        final NodeLabelHandle label = new NodeLabelHandle("a", NodeLabelHandle.MODEL_SANDWICH);
        registry.applyConfig(label, "boxed");
        assertEquals("boxed", label.portConfig.name);
        assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(label, "other"));

        registry.unregister("boxed");
        assertFalse(registry.getConfigNames().contains("boxed"));
        assertEquals("boxed", label.portConfig.name);
    }
}
