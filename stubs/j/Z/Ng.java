// Stand-in for the graph library's class j.Z.Ng (obfuscated name).
package j.Z;

public class Ng {
  public Object j(qP p0) {
    throw new UnsupportedOperationException();
  }
}
