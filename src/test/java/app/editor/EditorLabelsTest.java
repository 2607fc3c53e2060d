package app.editor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Node styles, user data and state I/O of the editor's node realizers.
 */
class EditorLabelsTest {

    @Test
    void styleMinAndMaxSizeHonouredOnResize() {
        final GraphView graph = new GraphView();
        final NodeRealizerImplHandle r = graph.getRealizer(graph.createNode(0, 0, 300, 10, "n"));
        r.setStyle(new BoundsRect(30, 20, 240, 120));
        assertEquals(240, r.getWidth());
        assertEquals(20, r.getHeight());
        r.setSize(100, 500);
        assertEquals(100, r.getWidth());
        assertEquals(120, r.getHeight());
        r.setSize(1, 1);
        assertEquals(30, r.getWidth());
        assertEquals(20, r.getHeight());
        // the copy keeps the limits
        final NodeRealizerImplHandle copy = r.createCopy();
        copy.setSize(1000, 1000);
        assertEquals(240, copy.getWidth());
    }

    @Test
    void stateAndUserDataRoundTrip() throws Exception {
        final NodeRealizerImplHandle r = new NodeRealizerImplHandle();
        r.setLocation(10, 20);
        r.setSize(70, 40);
        r.setLabelText("a");
        r.setData(new java.util.ArrayList(java.util.Arrays.asList("x", 1)));
        r.setUserDataHandler(new SerializingUserDataHandler());
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            r.writeState(out);
        }
        final NodeRealizerImplHandle back = new NodeRealizerImplHandle();
        back.setUserDataHandler(new SerializingUserDataHandler());
        back.readState(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertEquals(r.getBounds(), back.getBounds());
        assertEquals("a", back.getLabelText());
        assertEquals(r.getFillColor(), back.getFillColor());
        assertEquals(r.getData(), back.getData());
        assertNotSame(r.getData(), back.getData());
    }
}
