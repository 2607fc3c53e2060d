// Stand-in for the graph library's class j.Z.n5 (obfuscated name).
package j.Z;

public class n5 {
  private boolean includeFocusNodes;

  public boolean N_9() {
    return includeFocusNodes;
  }

  public void N(boolean p0) {
    includeFocusNodes = p0;
  }
}
