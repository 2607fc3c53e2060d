/*
 * Swing "Paste" action that inserts the clipboard's contents into the view at a chosen point,
 * optionally into a group node. The paste point comes from the PASTE_LOCATION value, with the
 * visible view origin used instead when that point lies outside the visible rectangle. A policy
 * from PASTE_TARGET_GROUP_POLICY, or the clipboard's default, then picks the target group. After
 * the paste, the view is relaid out and the location for the next paste is stored back under
 * PASTE_LOCATION. It listens for "empty" changes to stay enabled only while the clipboard has
 * content.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import app.graph.tree.GraphTreeModel;
import app.geom.Point2;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.Selection;

final class PasteAction extends AbstractAction implements PropertyChangeListener {
    private final Graph2DClipboardDelegate clipboard;

    PasteAction(Graph2DClipboardDelegate clipboard) {
        super("Paste");
        this.clipboard = clipboard;
        setEnabled(!clipboard.isEmpty());
        clipboard.addListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        boolean flag = NodeRealizerImplHandle.FLAG;
        GraphView view = clipboard.getView();

        Point2 paste = (Point2) getValue("PASTE_LOCATION");
        // With no stored location, the paste goes to a newly constructed default Point2.
        if (paste == null) paste = new Point2();

        // The clipboard's holder supplies the active view handle; only a Graph2DViewHandle offers
        // a visible rectangle to test the point against.
        ViewBase activeHandle = Graph2DClipboardDelegate.holderOf(clipboard).get();

        if (activeHandle instanceof Graph2DViewHandle) {
            Graph2DViewHandle viewHandle = (Graph2DViewHandle) activeHandle;
            // A point outside the visible area is replaced by the coordinates from getViewOrigin.
            if (!viewHandle.getVisibleRect().contains(paste.x, paste.y))
                paste =
                        new Point2(
                                viewHandle.getViewOrigin().getX(), viewHandle.getViewOrigin().getY());
        }

        // This is the selection count before pasting. The loop after the paste runs once for each
        // unit the count has grown by; for example, 2 before and 5 after gives three passes.
        int newSelected = view.getSelectedCount();
        NodeHandle targetGroup = null;

        Object val = getValue("PASTE_TARGET_GROUP_POLICY");

        byte policy;

        // A Byte stored under PASTE_TARGET_GROUP_POLICY overrides the clipboard default. Any other
        // value, including none at all, falls back to defaultGroupPolicy.
        if (val instanceof Byte) {
            policy = ((Byte) val).byteValue();
            if (flag) policy = clipboard.defaultGroupPolicy();
        } else {
            policy = clipboard.defaultGroupPolicy();
        }

        // Policy 1 takes a group hit at the paste point, and policy 2 takes the best-placed
        // selected group node. Any other value leaves targetGroup null, so paste receives null as
        // its group.
        switch (policy) {
            case 1:
                // first group node hit at the paste location
                {
                    HitInfoHandle hit;
                    activeHandle = Graph2DClipboardDelegate.holderOf(clipboard).get();

                    // For a Graph2DViewHandle the hit test runs at the paste point through
                    // hitInfoAt; otherwise a HitInfoHandle is built around a freshly created node
                    // at the same point.
                    if (activeHandle instanceof Graph2DViewHandle) {
                        hit =
                                ((Graph2DViewHandle) activeHandle)
                                        .hitInfoAt(
                                                paste.getX(),
                                                paste.getY(),
                                                1,
                                                false);
                    } else {
                        hit =
                                new HitInfoHandle(
                                        view,
                                        new NodeFactory()
                                                .createNode(
                                                        view,
                                                        1),
                                        paste.getX(),
                                        paste.getY(),
                                        false);
                    }

                    GraphTreeModel model = view.getGroupModel();
                    // Without a group model, or when the hit contains no nodes, targetGroup stays
                    // null. Otherwise the hit nodes are walked, and the first one the model
                    // reports as a group is taken.
                    if (model == null || !hit.hasNodes()) break;
                    Selection selection = hit.getSelection();
                    while (selection.hasNext()) {
                        NodeHandle current = (NodeHandle) selection.current();
                        if (model.isGroupNode(current)) {

                            targetGroup = current;
                            break;
                        }
                        selection.advance();
                        if (flag) break;
                    }
                }

                if (!flag) break;

            case 2:
                // nearest group node, preferring groups that contain the paste location
                boolean first = false;
                double distance = Double.POSITIVE_INFINITY;

                GraphTreeModel model = view.getGroupModel();
                NodeCursorHandle nodes = view.getSelectedNodes();

                while (model != null && nodes.hasNext()) {
                    NodeHandle node = nodes.node();

                    if (flag) return;
                    if (model.isGroupNode(node)) {
                        NodeRealizerImplHandle realizer = view.getRealizer(node);
                        if (first) {
                            if (realizer.containsPoint(paste.getX(), paste.getY())) {

                                double d = paste.distanceTo(
                                        realizer.getCenterX(), realizer.getCenterY());
                                if (distance > d) {
                                    distance = d;
                                    targetGroup = node;
                                }
                            }

                        } else {
                            if (realizer.containsPoint(
                                    paste.getX(), paste.getY())) {
                                distance = paste.distanceTo(
                                        realizer.getCenterX(), realizer.getCenterY());
                                targetGroup = node;
                                first = true;
                            } else {
                                double d = paste.distanceTo(
                                        realizer.getCenterX(), realizer.getCenterY());
                                if (distance > d) {
                                    distance = d;
                                    targetGroup = node;
                                }
                            }
                        }
                    }

                    nodes.advance();
                    if (flag) break;
                }
                break;
            default:
                break;
        }

        // Pastes at the chosen point into targetGroup, which is null when no policy found one,
        // then relays out the view.
        clipboard.paste(view, targetGroup, paste.getX(), paste.getY());
        view.relayout();

        // The cursor is rewound so that marking starts from the first selected node. Each pass
        // selects the current node and skips ahead, until newSelected catches up with the grown
        // selection count.
        NodeCursorHandle pasted = view.getSelectedNodes();
        pasted.rewind();

        while (view.getSelectedCount() > newSelected) {
            view.setSelected(pasted.node(), true);
            newSelected++;
            pasted.skip();

            if (flag) return;
            if (flag) break;
        }

        // Stores the clipboard's next location, derived from this paste point; the next
        // actionPerformed reads it back as PASTE_LOCATION.
        putValue("PASTE_LOCATION", clipboard.nextPasteLocation(paste.x, paste.y));
        view.refresh();
    }

    /**
     * Only the "empty" property changes the enabled state; the state is read from the clipboard
     * itself rather than from the event.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("empty")) setEnabled(!clipboard.isEmpty());
    }
}
