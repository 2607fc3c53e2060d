// Stand-in for the graph library's GraphObjectEncoder (obfuscated j.n.N.f).
package j.n.N;

public class f {
  private U edgeEncoder;
  private U nodeEncoder;

  public void j(Object a, H b) {
    throw new UnsupportedOperationException();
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
