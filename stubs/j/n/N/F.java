// Stand-in for the graph library's NodeObjectEncoder (obfuscated j.n.N.F): writes a node section with the node's
// number and label text.
package j.n.N;

import java.io.IOException;

public class F extends U {
  private U labelEncoder;
  private U realizerEncoder;

  public void j(Object a, H b) throws IOException {
    b.j("node");
    b.j("id", b.id(a));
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
