/*
 * Parses EdgeRealizer XML snippets through SecureSaxParser into edge path objects. It checks which
 * path class each type attribute yields and which attributes that class reads, that an unusable
 * userdata class leaves the user data null, and that a DOCTYPE is refused. The last test writes a
 * representative edge's id with EdgeIdWriter and feeds the recorded id and context paths to
 * RepresentativeEdgeParser against a second graph. GraphParserContext maps tie the old ids to the
 * second graph's nodes and edges.
 */
package app.graphml.edge;

import app.editor.ArcPath;
import app.editor.ArrowType;
import app.editor.BezierPath;
import app.editor.CustomConfiguration;
import app.editor.EdgePath;
import app.editor.GraphView;
import app.editor.PolyLinePath;
import app.editor.QuadCurvePath;
import app.editor.SplinePath;
import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

import java.awt.BasicStroke;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class EdgeRealizerParserTest {
    /**
     * Three points: the first and last are the edge's ends, and the middle one (5,6) becomes the
     * only bend.
     */
    static final String LINE = "<Line><Point x='0' y='0'/><Point x='5' y='6'/><Point x='10' y='0'/></Line>";

    /**
     * Wraps the attributes and content in one EdgeRealizer element; the parser serves as the SAX
     * handler and keeps the path it built.
     */
    static EdgePath parse(String attributes, String content) throws Exception {
        EdgeRealizerParser parser = new EdgeRealizerParser();
        SecureSaxParser.parseSecurely(new InputSource(new StringReader("<EdgeRealizer " + attributes + ">" + content + "</EdgeRealizer>")), parser);
        return parser.getPath();
    }

    @Test
    void eachKindIsParsedWithItsAttributes() throws Exception {
        ArcPath arc = (ArcPath) parse("type='arc' arcType='fixedHeight' arcRatio='2' arcHeight='30'", LINE);
        // The arcType value fixedHeight reads as type 0, and arcHeight is kept as the float 30.
        assertEquals(0, arc.getArcType());
        assertEquals(30f, arc.getHeight());
        assertInstanceOf(SplinePath.class, parse("type='spline'", LINE));
        assertInstanceOf(BezierPath.class, parse("type='bezier'", LINE));
        // A quad curve needs no Line content for its straightness to be read.
        assertEquals(0.4, ((QuadCurvePath) parse("type='quadCurve' quadCurveStraightness='0.4'", "")).getStraightness(), 1e-9);
        // Without a type attribute the result is a poly-line path; arrow='last' gives the target
        // end the standard arrow.
        PolyLinePath poly = (PolyLinePath) parse("smoothBends='true' sourceArrow='white_delta' arrow='last' width='3' style='dashed'", LINE);
        assertTrue(poly.isSmoothBends());
        assertEquals(ArrowType.WHITE_DELTA, poly.getSourceArrow());
        assertEquals(ArrowType.STANDARD, poly.getTargetArrow());
        assertEquals(3f, ((BasicStroke) poly.getStroke()).getLineWidth());
        // A dashed style gives the stroke a dash array.
        assertNotNull(((BasicStroke) poly.getStroke()).getDashArray());
        assertEquals(1, poly.bendCount(), "the Line's first and last points are the ends");
        assertEquals(5, poly.getBend(0).getX(), 1e-9);
        CustomConfiguration custom = (CustomConfiguration) parse(
            "customconfiguration='Round' userdata='42' userdataclass='java.lang.Integer'",
            "<styleproperties><property name='radius' value='4'/></styleproperties>");
        assertEquals("Round", custom.getConfiguration());
        // The userdata text is converted through the named class, giving the Integer 42, while
        // style property values stay strings.
        assertEquals(42, custom.getUserData());
        assertEquals("4", custom.getStyleProperties().get("radius"));
    }

    @Test
    void unreadableUserDataLeavesItUnset() throws Exception {
        // The class name cannot be loaded, so the user data stays null and parsing does not throw.
        CustomConfiguration custom = (CustomConfiguration) parse("customconfiguration='Round' userdata='x' userdataclass='no.such.Type'", "");
        assertNull(custom.getUserData());
    }

    @Test
    void doctypeIsRefused() {
        // Any exception passes, as long as the DOCTYPE with its external entity is not parsed.
        assertThrows(Exception.class, () -> SecureSaxParser.parseSecurely(new InputSource(new StringReader(
            "<!DOCTYPE x [<!ENTITY e SYSTEM 'file:///etc/passwd'>]><x>&e;</x>")), new EdgeRealizerParser()));
    }

    @Test
    void representativeEdgeIdsAreWrittenAndResolved() throws Exception {
        GraphView view = new GraphView();
        NodeHandle group = view.createNode();
        NodeHandle a = view.createNode();
        NodeHandle b = view.createNode();
        GraphTreeModel tree = GraphTreeModel.forView(view);
        tree.setParentNode(a, group);
        Edge2 e = view.createEdge(group, b);
        // The edge is drawn from the group, while its real endpoints are member a and node b.
        tree.setRealEndpoints(e, a, b);
        WriterContext written = new WriterContext();
        Map<String, Integer> attributes = new HashMap<>();
        // The writer reports the id attribute through the callback and records an entry holding
        // the id and both context paths.
        new EdgeIdWriter(null, written).write(e, (name, value) -> attributes.put(name, value));
        EdgeIdEntry entry = (EdgeIdEntry) written.getEdgeIdEntries().get(0);
        assertEquals(e.getId(), attributes.get("id"));

        GraphView read = new GraphView();
        NodeHandle group2 = read.createNode();
        NodeHandle a2 = read.createNode();
        NodeHandle b2 = read.createNode();
        Edge2 e2 = read.createEdge(group2, b2);
        GraphParserContext ctx = new GraphParserContext();
        GraphParserContext inner = new GraphParserContext();
        // b's old index maps to b2 in the top context; the group's index leads to a child context
        // where a's old index maps to a2.
        ctx.nodesById.put(b.getIndex(), b2);
        ctx.childContexts.put(group.getIndex(), inner);
        inner.nodesById.put(a.getIndex(), a2);
        ctx.edgesById.put(entry.id, e2);
        RepresentativeEdgeParser parser = new RepresentativeEdgeParser(read, new HashMap(), ctx);
        // The source and target paths send the lookup of a's index into the group's child context,
        // which is how a2 is found.
        SecureSaxParser.parseSecurely(new InputSource(new StringReader("<edge representative='" + entry.id + "' sourcePath='"
            + entry.sourceContext + "' targetPath='" + entry.targetContext + "'/>")), parser);
        assertSame(e2, parser.getResult());
        // The real endpoints are set on the second graph's edge, so reading restores the same
        // two-level link.
        assertSame(a2, GraphTreeModel.forView(read).getRealSource(e2));
        assertSame(b2, GraphTreeModel.forView(read).getRealTarget(e2));
    }
}
