/*
 * Callback with two overloads for backing up a view's realizers, one for the edges of an
 * EdgeCursor and one for the nodes of a NodeCursorHandle.
 */
package app.editor;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;

public interface RealizerBackupListener {

	public void backupRealizers(final GraphView view, final EdgeCursor edges);

	public void backupRealizers(final GraphView view, final NodeCursorHandle nodes);
}
