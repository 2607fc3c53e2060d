/*
 * Collects the graph view's changes as Task objects and groups them into steps kept on an undo
 * stack and a redo stack. onGraphEvent counts nested blocks: events of type 2 or 12 open one, and
 * events of type 3 or 13 close one. When the outermost block closes, its tasks go onto the undo
 * stack as one step. A task recorded outside any block becomes a step of its own. undo and redo
 * take a step from one stack, replay it and push it onto the other. While a replay runs, the
 * replaying flag makes the events it causes be ignored.
 */
package app.editor;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphEvent;
import app.reflect.GraphListener;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.Task;

/**
 * Records the nodes and edges made and removed in a GraphView as undoable steps; the changes of
 * one block (beginUpdate to endUpdate, or one node removal with its edges) make one step. Realizers
 * about to change are backed up: a copy takes the realizer's place, and undo puts the old one back.
 */
public class UndoRedoManager implements GraphListener, RealizerBackupListener {
    private final GraphView graph;
    /**
     * Finished steps, each an ArrayList of Task in recorded order; the last one is undone next.
     */
    private final ArrayList undoSteps = new ArrayList();
    /**
     * Undone steps, the last one redone next; a new non-empty step clears this list.
     */
    private final ArrayList redoSteps = new ArrayList();
    /**
     * Tasks of the block being recorded; null between blocks.
     */
    private ArrayList open;
    /**
     * Count of open blocks; only the outermost opening and closing create and push the list.
     */
    private int depth;
    private boolean replaying;
    private final Action undoAction;
    private final Action redoAction;

    public UndoRedoManager(final GraphView graph) {
        this.graph = graph;
        graph.addGraphListener(this);
        graph.addRealizerBackupListener(this);
        // Updates the actions after undo, so both buttons follow the new stack sizes.
        undoAction = new AbstractAction("Undo") {
            public void actionPerformed(final ActionEvent e) {
                undo();
                updateActions(UndoRedoManager.this);
            }
        };
        redoAction = new RedoAction(this);
        // Both stacks start empty, so both actions start disabled.
        updateActions(this);
    }

    public Action getUndoAction() {
        return undoAction;
    }

    public Action getRedoAction() {
        return redoAction;
    }

    public boolean canUndo() {
        return !undoSteps.isEmpty();
    }

    public boolean canRedo() {
        return !redoSteps.isEmpty();
    }

    public void undo() {
        if (canUndo()) {
            final ArrayList step = (ArrayList) undoSteps.remove(undoSteps.size() - 1);
            replay(step, true);
            redoSteps.add(step);
        }
    }

    public void redo() {
        if (canRedo()) {
            final ArrayList step = (ArrayList) redoSteps.remove(redoSteps.size() - 1);
            replay(step, false);
            undoSteps.add(step);
        }
    }

    /**
     * Undo runs a step's tasks last to first, and redo runs them first to last, e.g. step [A, B,
     * C] undoes as C, B, A. The finally block resets the flag even when a task throws; without it,
     * no later change would be recorded.
     */
    private void replay(final ArrayList step, final boolean back) {
        replaying = true;
        try {
            for (int i = 0; i < step.size(); i++) {
                final Task t = (Task) step.get(back ? step.size() - 1 - i : i);
                if (back) {
                    t.undo();
                } else {
                    t.redo();
                }
            }
        } finally {
            replaying = false;
        }
        graph.refresh();
    }

    static void updateActions(final UndoRedoManager m) {
        m.undoAction.setEnabled(m.canUndo());
        m.redoAction.setEnabled(m.canRedo());
    }

    public void onGraphEvent(final GraphEvent event) {
        if (replaying) {
            return;
        }
        switch (event.getType()) {
            case 2:
            case 12:
                // Only the outermost opening makes a new list; nested openings just raise the
                // depth.
                if (depth++ == 0) {
                    open = new ArrayList();
                }
                break;
            case 3:
            case 13:
                // Type 3 adds a DeleteEdit for the event's node into the still-open block before
                // closing it.
                if (event.getType() == 3) {
                    record(new DeleteEdit(graph, (NodeHandle) event.getData()));
                }
                // An unmatched close at depth 0 leaves the depth at 0 instead of making it
                // negative.
                if (depth > 0 && --depth == 0) {
                    close();
                }
                break;
            case 0:
                // Inverse swaps undo and redo of the wrapped task, so for an EdgeEdit undo removes
                // the edge and redo puts it back.
                record(new Inverse(new DeleteEdit(graph, (NodeHandle) event.getData())));
                break;
            case 1:
                record(new Inverse(new EdgeEdit((Edge2) event.getData())));
                break;
            case 5:
                record(new EdgeEdit((Edge2) event.getData()));
                break;
            default:
                break;
        }
    }

    /**
     * The synthetic 12 and 13 events make the swaps of all the cursor's nodes one step, or part of
     * an enclosing block. The copy is attached before the LinkEdit is recorded.
     */
    public void backupRealizers(final GraphView view, final NodeCursorHandle nodes) {
        onGraphEvent(new GraphEvent(view, (byte) 12, null));
        for (; nodes.ok(); nodes.next()) {
            final NodeRealizerImplHandle old = view.getRealizer(nodes.node());
            final NodeRealizerImplHandle copy = old.createCopy();
            view.attach(nodes.node(), copy);
            record(new LinkEdit(old, copy, false));
        }
        onGraphEvent(new GraphEvent(view, (byte) 13, null));
    }

    /**
     * EdgeLinkEdit's constructor attaches the copy itself, so constructing it is the whole swap.
     */
    public void backupRealizers(final GraphView view, final EdgeCursor edges) {
        onGraphEvent(new GraphEvent(view, (byte) 12, null));
        for (; edges.ok(); edges.next()) {
            record(new EdgeLinkEdit(edges.edge(), view.getRealizer(edges.edge())));
        }
        onGraphEvent(new GraphEvent(view, (byte) 13, null));
    }

    private void record(final Task t) {
        if (open != null) {
            open.add(t);
        } else {
            open = new ArrayList();
            open.add(t);
            close();
        }
    }

    private void close() {
        // An empty block, e.g. a backup over an empty cursor, adds no step and keeps the redo
        // stack.
        if (!open.isEmpty()) {
            undoSteps.add(open);
            redoSteps.clear();
        }
        open = null;
        updateActions(this);
    }

    /**
     * An edge removal: undo puts the edge back.
     */
    private final class EdgeEdit extends BaseTask {
        private final Edge2 edge;

        EdgeEdit(final Edge2 edge) {
            this.edge = edge;
        }

        public void undo() {
            graph.reInsertEdge(edge);
        }

        public void redo() {
            graph.removeEdge(edge);
        }
    }

    /**
     * An edge realizer swapped for a copy: undo puts the old one back.
     */
    private final class EdgeLinkEdit extends BaseTask {
        private final Edge2 edge;
        private final EdgeRealizerHandle old;
        private final EdgeRealizerHandle copy;

        /**
         * Makes and attaches the copy at once, so old keeps the realizer as it was before the
         * change.
         */
        EdgeLinkEdit(final Edge2 edge, final EdgeRealizerHandle old) {
            this.edge = edge;
            this.old = old;
            this.copy = old.createCopy();
            graph.setRealizer(edge, copy);
        }

        public void undo() {
            graph.setRealizer(edge, old);
        }

        public void redo() {
            graph.setRealizer(edge, copy);
        }
    }

    /**
     * The opposite of a removal: the making of an element.
     */
    private static final class Inverse extends BaseTask {
        private final Task task;

        Inverse(final Task task) {
            this.task = task;
        }

        public void undo() {
            task.redo();
        }

        public void redo() {
            task.undo();
        }
    }
}
