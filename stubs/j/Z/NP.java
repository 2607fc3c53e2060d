// Stand-in for the graph library's class j.Z.NP (obfuscated name).
package j.Z;

public class NP {
  public void j(qP p0, qS p1) {
    throw new UnsupportedOperationException();
  }
}
