// Stand-in for the graph library's GraphObjectEncoder (obfuscated j.n.N.f): writes a graph section with its nodes and
// edges through its node and edge encoders.
package j.n.N;

import graphlib.base.EdgeCursorHandle;
import graphlib.base.NodeCursorHandle;
import j.Z.Pu;

import java.io.IOException;

public class f extends U {
  private U edgeEncoder;
  private U nodeEncoder;

  public void j(Object a, H b) throws IOException {
    Pu graph = (Pu)a;
    b.graph(graph);
    b.j("graph");
    for (NodeCursorHandle nc = graph.nodes(); nc.j_7(); nc.q()) nodeEncoder.j(nc.node(), b);
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) edgeEncoder.j(ec.edge(), b);
    b.N();
  }

  public U j() {
    return edgeEncoder;
  }

  public void N(U v) {
    edgeEncoder = v;
  }

  public U N() {
    return nodeEncoder;
  }

  public void j(U v) {
    nodeEncoder = v;
  }
}
