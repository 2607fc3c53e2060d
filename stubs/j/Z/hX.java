// Stand-in for the graph library's class j.Z.hX (obfuscated name).
package j.Z;

public class hX {
  public byte j(qP p0, double p1, double p2) {
    throw new UnsupportedOperationException();
  }
}
