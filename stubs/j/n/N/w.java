// Stand-in for the graph library's HierarchyEdgeObjectEncoder (obfuscated j.n.N.w).
package j.n.N;

public class w extends U {
  public void j(Object a, H b) {
    throw new UnsupportedOperationException();
  }
}
