// Stand-in for the graph library's class j.Z.ZH (obfuscated name).
package j.Z;

public class ZH {
  public void j(qP p0) {
    throw new UnsupportedOperationException();
  }
}
