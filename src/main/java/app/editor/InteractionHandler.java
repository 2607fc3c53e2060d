package app.editor;

import java.awt.Cursor;

/**
 * Handles interaction on one realizer in a view and supplies hit tests and cursors for it.
 */
public interface InteractionHandler extends HandlerBase {
    public void handleInteraction(Graph2DViewHandle paramView, InteractionContext paramGraphObjectContext, NodeRealizerImplHandle paramRealizer);

    public boolean hitTest(double paramDouble1, double paramDouble2);

    public Cursor cursorFor(CursorRegion paramCursorRegion);
}
