/*
 * Decides whether drags and drops on a target are accepted, tracks drag updates and extracts data
 * from drag and drop events.
 */
package app.editor;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

public interface DropHandler3 {
    boolean acceptsDrag(DropTargetDragEvent e);

    boolean updateDrag(DropTargetDragEvent e);

    boolean acceptsDrop(DropTargetDropEvent e);

    Object getDragData(DropTargetDragEvent e);
    Object getDropData(DropTargetDropEvent e);
}
