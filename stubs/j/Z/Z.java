// Stand-in for the graph library's class j.Z.Z (obfuscated name).
package j.Z;

public class Z {
  public void j(qP p0) {
    throw new UnsupportedOperationException();
  }
}
