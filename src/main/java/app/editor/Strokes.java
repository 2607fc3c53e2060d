package app.editor;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Line strokes by width and style: 0 line, 1 dashed, 2 dotted, 3 dashed and dotted.
 */
public final class Strokes {
    private Strokes() {
    }

    public static Stroke create(int width, byte style) {
        // Dash lengths scale with the width, which is clamped to at least 1 so that width 0 still
        // gets visible dashes. For example, width 2 with style 1 gives 12 on and 8 off. The stroke
        // itself takes the unclamped width, and a negative width makes BasicStroke throw.
        float w = Math.max(width, 1);
        switch (style) {
            case 1:
                return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] {6 * w, 4 * w}, 0);
            case 2:
                return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] {w, 2 * w}, 0);
            case 3:
                return new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] {6 * w, 2 * w, w, 2 * w}, 0);
            default:
                // Any style outside 1 to 3, 0 included, gives a solid line.
                return new BasicStroke(width);
        }
    }

    /** The thin outline of painted marks (arrow heads). */
    static final Stroke OUTLINE = new BasicStroke(1f);

    /** Guide lines: one unit, dashed. */
    public static final Stroke GUIDE_STROKE = create(1, (byte) 1);
    public static final Stroke DEFAULT_STROKE = new BasicStroke(1);
}
