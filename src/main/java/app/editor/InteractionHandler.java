/*
 * Contract for handlers that act on a node within a view, hit-test a point and choose a cursor for
 * each CursorRegion.
 */
package app.editor;

import java.awt.Cursor;

public interface InteractionHandler extends HandlerBase {
    public void handleInteraction(Graph2DViewHandle view, InteractionContext tool, NodeRealizerImplHandle node);

    public boolean hitTest(double x, double y);

    public Cursor cursorFor(CursorRegion region);
}
