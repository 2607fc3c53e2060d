// Stand-in for the graph library's NodeRealizerObjectEncoder (obfuscated j.n.N.M).
package j.n.N;

public class M extends U {
  public void j(Object a, H b) {
    throw new UnsupportedOperationException();
  }
}
