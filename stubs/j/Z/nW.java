// Stand-in for the graph library's class j.Z.nW (obfuscated name).
package j.Z;

public class nW {
  public Object getMinimumSize(qP p0) {
    throw new UnsupportedOperationException();
  }

  public Object getMaximumSize(qP p0) {
    throw new UnsupportedOperationException();
  }
}
