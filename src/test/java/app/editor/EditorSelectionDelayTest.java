package app.editor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import app.reflect.NodeCursorHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The selection view names the selected nodes once, a delay after the last of a burst of changes;
 * changes of edges leave a node selection view alone.
 */
class EditorSelectionDelayTest {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    void burstOfSelectionChangesUpdatesOnce() throws Exception {
        final GraphView graph = EditorStarter.createView(new String[] {"a-b", "c"}).getGraph();
        final SelectionView view = new SelectionView(graph, 1, 100);
        final List texts = new ArrayList();
        view.addPropertyChangeListener("text", e -> texts.add(e.getNewValue()));
        // Every change in this one event-thread task belongs to one burst. Nothing may be reported
        // before the delay.
        SwingUtilities.invokeAndWait(() -> {
            for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
                graph.setSelected(c.node(), true);
            }
            graph.setSelected(graph.firstEdge(), true);
        });
        assertTrue(texts.isEmpty());
        // After sleeping well past the delay, the empty invokeAndWait lets all queued event-thread
        // work finish before the log is read.
        Thread.sleep(400);
        SwingUtilities.invokeAndWait(() -> { });
        // The edge selected in the same burst does not appear. The text names nodes only.
        assertEquals(List.of("a, b, c"), texts);
        // An edge change alone must not produce a new text in a node selection view.
        SwingUtilities.invokeAndWait(() -> graph.setSelected(graph.firstEdge(), false));
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, texts.size());
    }
}
