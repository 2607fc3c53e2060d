// Stand-in for the graph library's class j.Z.qL (obfuscated name).
package j.Z;

public class qL {
  public void j(qP p0) {
    throw new UnsupportedOperationException();
  }
}
