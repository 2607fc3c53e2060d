// Stand-in for the graph library's EdgeLabelGraphicsEncoder (obfuscated j.n.N.m).
package j.n.N;

public class m extends U {
  public void j(Object a, H b) {
    throw new UnsupportedOperationException();
  }
}
