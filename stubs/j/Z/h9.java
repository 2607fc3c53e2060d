// Stand-in for the graph library's class j.Z.h9 (obfuscated name).
package j.Z;

public class h9 {
  public Object j(qP p0, double p1) {
    throw new UnsupportedOperationException();
  }
}
