// Stand-in for the graph library's EdgeRealizerObjectEncoder (obfuscated j.n.N.q).
package j.n.N;

public class q extends U {
  public void j(Object a, H b) {
    throw new UnsupportedOperationException();
  }
}
