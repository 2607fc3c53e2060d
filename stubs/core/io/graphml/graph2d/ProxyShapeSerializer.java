// Stand-in for the graph library's ProxyShapeNodeRealizerSerializer (readable name core.io.graphml.graph2d.ProxyShapeSerializer).
package core.io.graphml.graph2d;

import j.n.j.q.AbstractNodeRealizerSerializerDelegate;

/**
 * Every method throws UnsupportedOperationException, unlike the library's serializer.
 */
public class ProxyShapeSerializer extends AbstractNodeRealizerSerializerDelegate {
  public void parse(core.view.NodeRealizerImplHandle a, Object b, core.io.graphml.input.ParseContext c) {
    throw new UnsupportedOperationException();
  }

  public void parseRealizers(core.view.ProxyShapeRealizer a, Object b, core.io.graphml.input.ParseContext c) {
    throw new UnsupportedOperationException();
  }

  public void write(core.view.NodeRealizerImplHandle a, core.io.graphml.output.XmlOutputWriter b, core.io.graphml.output.WriteContext c) {
    throw new UnsupportedOperationException();
  }
}
