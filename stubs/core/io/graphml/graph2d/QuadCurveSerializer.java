// Stand-in for the graph library's QuadCurveEdgeRealizerSerializer (readable name core.io.graphml.graph2d.QuadCurveSerializer).
package core.io.graphml.graph2d;

import j.n.j.q.AbstractEdgeRealizerSerializerDelegate;

/**
 * Both methods throw UnsupportedOperationException, unlike the library's serializer.
 */
public class QuadCurveSerializer extends AbstractEdgeRealizerSerializerDelegate {
  public void parse(core.view.EdgeRealizerHandle a, Object b, core.io.graphml.input.ParseContext c) {
    throw new UnsupportedOperationException();
  }

  public void writeAttributes(core.view.EdgeRealizerHandle a, core.io.graphml.output.XmlOutputWriter b, core.io.graphml.output.WriteContext c) {
    throw new UnsupportedOperationException();
  }
}
