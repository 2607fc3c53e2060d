package app.editor;

import java.awt.Color;

/**
 * The colours between two, channel by channel, alpha included.
 */
final class ColorInterpolator {
    private final Color from;
    private final Color to;

    private ColorInterpolator(final Color from, final Color to) {
        this.from = from;
        this.to = to;
    }

    static ColorInterpolator create(final Color from, final Color to) {
        return new ColorInterpolator(from, to);
    }

    /**
     * The colour at the fraction f of the way, 0 giving the first and 1 the second.
     */
    Color colorAt(final double f) {
        // Alpha is interpolated too, so fading between opaque and transparent works.
        return new Color(mix(from.getRed(), to.getRed(), f), mix(from.getGreen(), to.getGreen(), f),
                mix(from.getBlue(), to.getBlue(), f), mix(from.getAlpha(), to.getAlpha(), f));
    }

    private static int mix(final int a, final int b, final double f) {
        // Rounds to the nearest value: 0 to 255 at 0.5 gives 128. f must stay within 0 to 1, or a
        // channel can leave 0 to 255 and Color rejects it.
        return (int) Math.round(a + (b - a) * f);
    }
}
