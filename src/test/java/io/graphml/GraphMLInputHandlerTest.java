/*
 * Writes a grouped layout graph to GraphML and reads it back, and checks that malformed input is
 * refused. Grouping is described through three data maps: node id, parent id and a group flag.
 * `describe` turns each graph into sorted text of node bounds, group membership, parent bounds,
 * edge bends and end offsets. Comparing these texts matches the graph read back against the one
 * written, without relying on node identity or order.
 */
package io.graphml;

import app.mirira.EdgePath;
import app.mirira.LayoutDataGraph;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeMap;
import app.util.MapFactory;
import io.graphml.input.GraphMLInputHandler;
import j.n.j.t.ParseException;
import layout.grouping.GroupingKeys;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class GraphMLInputHandlerTest {
    /**
     * The three grouping maps must exist on a graph before nodes get ids and parents, and a graph
     * that is read into needs them too.
     */
    static LayoutDataGraph groupedGraph() {
        LayoutDataGraph graph = new LayoutDataGraph();
        graph.addDataMap(GroupingKeys.nodeIdKey, MapFactory.createMapper());
        graph.addDataMap(GroupingKeys.parentNodeIdKey, MapFactory.createMapper());
        graph.addDataMap(GroupingKeys.groupKey, MapFactory.createMapper());
        return graph;
    }

    static NodeHandle node(LayoutDataGraph graph, String id, String parent, double x, double y) {
        NodeHandle n = graph.createNode();
        ((NodeMap) graph.getDataMap(GroupingKeys.nodeIdKey)).set(n, id);
        ((NodeMap) graph.getDataMap(GroupingKeys.parentNodeIdKey)).set(n, parent);
        graph.getNodeBox(n).setLocation(x, y);
        // Every node starts 30 by 20 at the given location.
        graph.getNodeBox(n).setSize(30, 20);
        return n;
    }

    /** Each node as bounds, group flag and parent bounds; each edge as its ends' bounds and its bends. */
    static List<String> describe(LayoutDataGraph graph) {
        List<String> lines = new ArrayList<>();
        layout.grouping.Grouping grouping = new layout.grouping.Grouping(graph);
        for (NodeCursorHandle nc = graph.nodes(); nc.ok(); nc.next()) {
            NodeHandle parent = grouping.getParent(nc.node());
            lines.add(box(graph, nc.node()) + " group=" + grouping.isGroupMember(nc.node()) + " in " + (parent == null ? "-" : box(graph, parent)));
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge2 e = ec.edge();
            EdgePath p = graph.getEdgePath(e);
            StringBuilder line = new StringBuilder(box(graph, e.source()) + "->" + box(graph, e.target()));
            for (int i = 0; i < p.bendCount(); i++) line.append(" ").append(p.getBend(i).getX()).append(",").append(p.getBend(i).getY());
            // Only the source offset's x and the target offset's y are written.
            line.append(" ends ").append(p.getSourceOffset().getX()).append(",").append(p.getTargetOffset().getY());
            lines.add(line.toString());
        }
        lines.sort(null);
        return lines;
    }

    static String box(LayoutDataGraph graph, NodeHandle n) {
        return graph.getNodeX(n) + "," + graph.getNodeY(n) + " " + graph.getNodeWidth(n) + "x" + graph.getNodeHeight(n);
    }

    @Test
    void roundTripKeepsGroupsBoundsAndBends() throws Exception {
        LayoutDataGraph graph = groupedGraph();
        NodeHandle g = node(graph, "G", null, 0, 0);
        ((NodeMap) graph.getDataMap(GroupingKeys.groupKey)).setBool(g, true);
        graph.getNodeBox(g).setSize(200, 100);
        NodeHandle a = node(graph, "a", "G", 10, 10);
        NodeHandle b = node(graph, "b", "G", 100, 50);
        NodeHandle c = node(graph, "c", null, 300, 0);
        Edge2 ab = graph.createEdge(a, b);
        graph.getEdgePath(ab).addBend(25, 60);
        // A source offset is set on ab so that a lost offset shows up in the comparison.
        graph.getEdgePath(ab).setSourceOffset(new app.geom.Point2(0, 10));
        Edge2 bc = graph.createEdge(b, c);
        graph.getEdgePath(bc).addBend(115, 150);
        graph.getEdgePath(bc).addBend(315, 150);

        StringWriter out = new StringWriter();
        new GraphMLInputHandler().write(graph, out);
        // The written group node carries this folder-type attribute; the output is the failure
        // message.
        assertTrue(out.toString().contains("yfiles.foldertype=\"group\""), out.toString());

        LayoutDataGraph read = groupedGraph();
        new GraphMLInputHandler().read(read, new ByteArrayInputStream(out.toString().getBytes(StandardCharsets.UTF_8)));
        // Four nodes means G was read back as a node alongside a, b and c.
        assertEquals(4, read.nodeCount());
        assertEquals(describe(graph), describe(read));
    }

    @Test
    void malformedFilesAreRefused() {
        GraphMLInputHandler handler = new GraphMLInputHandler();
        // An unclosed document, a root other than graphml, and an edge to the undeclared node n9.
        String[] files = {
            "<graphml><graph><node id=\"n0\">",
            "<svg/>",
            "<graphml><graph><node id=\"n0\"/><edge source=\"n0\" target=\"n9\"/></graph></graphml>",
        };
        for (String file : files) {
            // The file text is the failure message, so a failure names the input that was
            // accepted.
            assertThrows(ParseException.class, () -> handler.read(groupedGraph(), new ByteArrayInputStream(file.getBytes(StandardCharsets.UTF_8))), file);
        }
    }
}
