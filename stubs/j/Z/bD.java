// Stand-in for the graph library's class j.Z.bD (obfuscated name).
package j.Z;

public class bD {
  public Object j(qP p0, jN p1, double p2, double p3, bp p4) {
    throw new UnsupportedOperationException();
  }
}
