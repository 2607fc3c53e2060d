// Stand-in for the graph library's class j.Z.Bt (obfuscated name).
package j.Z;

public class Bt {
  public void j_5() {
    throw new UnsupportedOperationException();
  }
}
