package app.graphml;

import java.awt.Color;
import java.awt.Paint;

/**
 * Reads a colour written as #RRGGBB or #RRGGBBAA; an empty value means no paint.
 */
public final class PaintParser {
    private PaintParser() {
    }

    public static Paint parse(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        // Drops the leading character, taken as '#'; a long is used because eight hex digits can
        // exceed the int range.
        long rgba = Long.parseLong(value.substring(1), 16);
        if (value.length() == 9) {
            // Eight digits: "#FF000080" gives red 255, green 0, blue 0, alpha 128.
            return new Color((int) (rgba >> 24) & 0xff, (int) (rgba >> 16) & 0xff, (int) (rgba >> 8) & 0xff, (int) rgba & 0xff);
        }
        // Six digits go through Color(int), which sets alpha to 255, so the colour is opaque.
        return new Color((int) rgba);
    }
}
