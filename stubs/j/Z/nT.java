// Stand-in for the graph library's class j.Z.nT (obfuscated name).
package j.Z;

public class nT {
  private boolean includeDescendants;

  public boolean N_9() {
    return includeDescendants;
  }

  public void N(boolean p0) {
    includeDescendants = p0;
  }
}
