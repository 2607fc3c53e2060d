/*
 * Pushes a measure tool over an edit mode on a 600 x 300 headless view and replays the same
 * press-and-drag twice. It then reads the tool's label sizes, finds the line overlay among the
 * view's paintables, paints it and checks its bounds.
 */
package app.editor;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The measure mode: a drag draws a line from its start to the mouse and measures its width and
 * height; a second drag replaces the first.
 */
class EditorMeasureTest {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void dragMeasuresALine() {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a-b"});
        view.setSize(600, 300);
        view.setCenter(300, 150);
        final ModeManager modes = new ModeManager(view);
        modes.resetMode(new EditMode());
        final MeasureTool tool = new MeasureTool();
        modes.pushMode(tool);
        // Two rounds of the same drag. The single-overlay check below fails if the second drag
        // adds an overlay instead of replacing the first.
        for (int i = 0; i < 2; i++) {
            view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0L, 0, 100, 150, 1, false, MouseEvent.BUTTON1));
            view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_DRAGGED, 0L, 0, 130, 110, 1, false, MouseEvent.BUTTON1));
        }
        // Press at (100,150), drag to (130,110): 130 - 100 = 30 wide and 150 - 110 = 40 high, both
        // positive although the drag moves up.
        assertEquals(30.0, tool.getLabelWidth());
        assertEquals(40.0, tool.getLabelHeight());
        // A one-element array lets the lambda store the match, and assertNull fails as soon as a
        // second overlay turns up.
        final MeasureLineOverlay[] overlay = {null};
        view.paintables().forEach(p -> {
            if (p instanceof MeasureLineOverlay) {
                assertNull(overlay[0]);
                overlay[0] = (MeasureLineOverlay) p;
            }
        });
        final Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
        overlay[0].paint(g);
        // the line from (100,150) to (130,110), grown by 5
        assertEquals(new java.awt.Rectangle(95, 105, 40, 50), overlay[0].getBounds());
    }
}
