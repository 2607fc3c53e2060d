// Stand-in for the graph library's NodeObjectEncoder (obfuscated j.n.N.F).
package j.n.N;

public class F {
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
