// Stand-in for the graph library's EdgeObjectEncoder (obfuscated j.n.N.b): writes an edge section with the numbers of
// its ends and its label text.
package j.n.N;

import graphlib.base.EdgeHandle;

import java.io.IOException;

public class b extends U {
  private U labelEncoder;
  private U realizerEncoder;

  public void j(Object a, H b) throws IOException {
    EdgeHandle edge = (EdgeHandle)a;
    b.j("edge");
    b.j("source", b.id(edge.source()));
    b.j("target", b.id(edge.target()));
    String label = b.graph().getLabelText(a);
    if (label != null) b.j("label", label);
    b.N();
  }

  public U j() {
    return labelEncoder;
  }

  public void N(U v) {
    labelEncoder = v;
  }

  public U N() {
    return realizerEncoder;
  }

  public void j(U v) {
    realizerEncoder = v;
  }
}
