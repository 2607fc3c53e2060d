// Stand-in for the graph library's NodeLabelGraphicsEncoder (obfuscated j.n.N.T).
package j.n.N;

public class T extends U {
  public void j(Object a, H b) {
    throw new UnsupportedOperationException();
  }
}
