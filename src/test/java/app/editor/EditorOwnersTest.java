/*
 * Uses two recording stubs to check graph hooks. An owned edge reports attach, copy and detach to
 * its owner, and a label listener forwards the graph's events and realizer backups to its host.
 */
package app.editor;

import java.util.ArrayList;
import java.util.List;

import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.GraphEvent;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EditorOwnersTest {
    /**
     * Every callback appends to one shared list, and copy passes that list to the new owner, so
     * the calls of both owners line up in a single order.
     */
    static final class Owner implements OwnerHandle {
        final List<String> log;
        Owner(List<String> log) { this.log = log; }
        public void attach(Edge2 edge) { log.add("attach " + edge.getGraph().edgeCount()); }
        public void detach() { log.add("detach"); }
        public OwnerHandle copy() { log.add("copy"); return new Owner(log); }
    }

    @Test
    void ownedEdgeAttachesItsOwnerAndDetachesItOnRemoval() {
        List<String> log = new ArrayList<>();
        GraphView g = new GraphView();
        NodeHandle a = g.createNode(), b = g.createNode();
        Edge2 first = g.createEdge(a, b);
        OwnedShape e = new OwnedShape(g, a, first, b, null, 1, 0, new Owner(log));
        assertSame(e, a.getHeadA());
        assertEquals(2, g.edgeCount());
        GraphView other = new GraphView();
        NodeHandle c = other.createNode(), d = other.createNode();
        Edge2 copy = e.copyFor(other, c, d);
        assertTrue(copy instanceof OwnedShape);
        assertSame(other, ((OwnedShape) copy).getOwnerView());
        e.removeFromOwner();
        assertFalse(g.contains(e));
        // attach 2 because e joins g after first; copyFor logs copy, then attach 1 as the only
        // edge of other; removeFromOwner logs detach.
        assertEquals(List.of("attach 2", "copy", "attach 1", "detach"), log);
    }

    static final class Host implements LabelHost, RealizerBackupListener {
        final List<String> log = new ArrayList<>();
        public void onGraphEvent(GraphEvent event) { log.add("event " + event.getType()); }
        public void backupRealizers(GraphView view, EdgeCursor edges) { log.add("edges"); }
        public void backupRealizers(GraphView view, NodeCursorHandle nodes) { log.add("nodes " + nodes.node()); }
    }

    @Test
    void labelHostFollowsTheNewGraph() {
        Host host = new Host();
        GraphView g = new GraphView();
        new LabelListener(host).onChange(g);
        NodeHandle n = g.createNode();
        g.backupRealizers(g.nodes());
        // Only the node backup overload is called, logged with the string form of n, after a
        // single logged event of type 0.
        assertEquals(List.of("event 0", "nodes " + n), host.log);
    }
}
