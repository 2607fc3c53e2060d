/*
 * Drives the editor's edit mode with left-button mouse events sent straight to a headless view,
 * and checks the results. A drag on a node's corner handle resizes the node and undo restores it,
 * while a drag elsewhere selects the node and leaves its size alone. An inline text editor drops
 * its text area once the view shows another graph. Each test builds its own view through
 * EditorStarter, so no state carries from one test to the next.
 */
package app.editor;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The edit mode's pointer events go through the tool dispatcher to the handle they hit.
 */
class EditorToolsTest {
    static {
        // Set in the static initializer so it holds before any test method builds a view, letting
        // components exist and take events without a display.
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Each event has no modifiers, a click count of 1 and BUTTON1, so the view's listeners treat
     * it as a plain left-button event; id chooses moved, pressed, dragged or released.
     */
    private static void mouse(final Graph2DViewHandle view, final int id, final int x, final int y) {
        view.dispatchEvent(new MouseEvent(view, id, 0L, 0, x, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void dragOnTheCornerHandleResizesTheNodeAndUndoRestoresIt() {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a"});
        // The size and centre make the mouse coordinates below land on the graph points named in
        // the comments.
        view.setSize(600, 300);
        view.setCenter(300, 150);
        // Created before any edit so that it records the resize the drag performs.
        final UndoRedoManager undo = new UndoRedoManager(view.getGraph());
        final ModeManager modes = new ModeManager(view);
        // the edit mode the window's Edit button makes
        new ToolbarAction(new ToolbarHost(modes), "Edit").actionPerformed(null);
        // node a at (40,40), 60 x 30: its handle is the corner (100,70)
        mouse(view, MouseEvent.MOUSE_MOVED, 98, 68);
        // A point two pixels inside the corner still hits the handle, which the south-east resize
        // cursor shows.
        assertEquals(Cursor.SE_RESIZE_CURSOR, view.getCursor().getType());
        mouse(view, MouseEvent.MOUSE_PRESSED, 98, 68);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 150, 100);
        mouse(view, MouseEvent.MOUSE_RELEASED, 150, 100);
        final NodeRealizerImplHandle resized = view.getGraph().getRealizer(view.getGraph().firstNode());
        // The corner follows the release point (150,100) rather than the 52 by 32 pointer delta:
        // width 150 - 40 = 110 and height 100 - 40 = 60.
        assertEquals(110.0, resized.getWidth());
        assertEquals(60.0, resized.getHeight());
        // A handle drag does not select the node, unlike the press on the body further down.
        assertFalse(view.getGraph().isSelected(view.getGraph().firstNode()));
        undo.getUndoAction().actionPerformed(null);
        assertEquals(60.0, view.getGraph().getRealizer(view.getGraph().firstNode()).getWidth());

        // away from the handle a press selects and a drag moves the node
        mouse(view, MouseEvent.MOUSE_MOVED, 60, 50);
        // Inside the node's body but away from the handle, the cursor stays the default one.
        assertEquals(Cursor.DEFAULT_CURSOR, view.getCursor().getType());
        mouse(view, MouseEvent.MOUSE_PRESSED, 60, 50);
        mouse(view, MouseEvent.MOUSE_DRAGGED, 70, 50);
        mouse(view, MouseEvent.MOUSE_RELEASED, 70, 50);
        assertTrue(view.getGraph().isSelected(view.getGraph().firstNode()));
        // The width stays 60, so this drag moved the node instead of resizing it.
        assertEquals(60.0, view.getGraph().getRealizer(view.getGraph().firstNode()).getWidth());
    }

    @Test
    void editingEndsWhenTheViewShowsAnotherGraph() {
        final Graph2DViewHandle view = EditorStarter.createView(new String[] {"a"});
        view.setSize(600, 300);
        final InlineEditor editor = new InlineEditor(view);
        editor.edit(view.getGraph().firstNode());
        // While editing, the text area is placed as a child of the view.
        assertSame(view, editor.getTextArea().getParent());
        view.setGraph(new GraphView());
        assertFalse(editor.isEditing());
        assertNull(editor.getTextArea().getParent());
    }
}
