/*
 * Swing action that copies the owner's current selection and stores a paste location, derived from
 * the copied bounds, on the owner's paste action. It stays enabled only while the selection is
 * non-empty, following "selectionEmpty" property events from the owner.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.mirira.RoutingUtils;
import app.reflect.NodeCursorHandle;

final class CopyAction extends AbstractAction
		implements PropertyChangeListener {
	private final Graph2DClipboardDelegate owner;

	CopyAction(Graph2DClipboardDelegate owner) {
		super("Copy");
		this.owner = owner;


		// The initial state has to be read here, because the listener only reports later changes.
		setEnabled(!owner.isSelectionEmpty());
		owner.addSelectionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		final GraphView view = owner.getView();
		// The copy and bounds work happens between beginUpdate and endUpdate, and the view is
		// refreshed only after the batch closes.
		view.beginUpdate();
		final NodeCursorHandle pasteTarget = view.getPasteTarget();

		owner.copySelection(view, pasteTarget);

		final Rectangle2D bounds
				= RoutingUtils.computePasteBounds(view, pasteTarget);
		// The cursor is released only once the paste bounds have been read from it.
		pasteTarget.release();
		owner.getPasteAction().putValue("PASTE_LOCATION",
																		 owner.pasteLocation(
																				 bounds.getX(),
																				 bounds.getY()));
		view.endUpdate();
		view.refresh();
	}

	public void propertyChange(final PropertyChangeEvent pce) {
		if (pce.getPropertyName().equals("selectionEmpty")) {
			// Enabled exactly when the new "selectionEmpty" value equals Boolean.FALSE.
			setEnabled(pce.getNewValue().equals(Boolean.FALSE));
		}
	}

}
