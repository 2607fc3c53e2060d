package app.editor;

import java.awt.RenderingHints;

/**
 * The rendering hint key the layered painter puts its hint under.
 */
final class RenderingHintKeys {
    static final RenderingHints.Key KEY = new RenderingHints.Key(0x4c50) {
        public boolean isCompatibleValue(final Object value) {
            // Null or a HintRecord; RenderingHints refuses any other value for this key.
            return value == null || value instanceof HintRecord;
        }
    };

    private RenderingHintKeys() {
    }

    static HintRecord valueFor(final GraphView graph, final RenderingHintValue value) {
        return new HintRecord(graph, value);
    }
}
