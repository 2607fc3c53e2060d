// Stand-in for the graph library's TableGroupNodeRealizerSerializer (readable name core.io.graphml.graph2d.TableGroupSerializer).
package core.io.graphml.graph2d;

import j.n.j.q.GenericGroupNodeRealizerSerializerDelegate;

/**
 * Every method throws UnsupportedOperationException, unlike the library's serializer.
 */
public class TableGroupSerializer extends GenericGroupNodeRealizerSerializerDelegate {
  public boolean isLenientLabelParsingEnabled() {
    throw new UnsupportedOperationException();
  }

  public void write(core.view.NodeRealizerImplHandle a, core.io.graphml.output.XmlOutputWriter b, core.io.graphml.output.WriteContext c) {
    throw new UnsupportedOperationException();
  }

  public void parse(core.view.NodeRealizerImplHandle a, Object b, core.io.graphml.input.ParseContext c) {
    throw new UnsupportedOperationException();
  }

  public void parseTable(core.view.tabular.TableGroupRealizerHandle a, Object b, core.io.graphml.input.ParseContext c) {
    throw new UnsupportedOperationException();
  }
}
