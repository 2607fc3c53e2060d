// Stand-in for the graph library's class j.Z.Ns (obfuscated name).
package j.Z;

public class Ns {
  public byte j(qP p0) {
    throw new UnsupportedOperationException();
  }

  public void j(qP p0, byte p1) {
    throw new UnsupportedOperationException();
  }
}
