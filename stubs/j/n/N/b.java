// Stand-in for the graph library's EdgeObjectEncoder (obfuscated j.n.N.b).
package j.n.N;

public class b {
  private U labelEncoder;
  private U realizerEncoder;

  public void j(Object a, H b) {
    throw new UnsupportedOperationException();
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
