// Stand-in for the graph library's class j.Z.hG (obfuscated name).
package j.Z;

public class hG {
  public boolean j(qP p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }
}
