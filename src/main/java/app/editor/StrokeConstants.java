package app.editor;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Strokes shared by painting code.
 */
final class StrokeConstants {
    /**
     * One unit wide, with BasicStroke's default square caps and miter joins.
     */
    static final Stroke HANDLE_STROKE = new BasicStroke(1f);

    private StrokeConstants() {
    }
}
