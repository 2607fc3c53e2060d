// Stand-in for the graph library's class j.Z.nk (obfuscated name).
package j.Z;

public class nk extends nH {
  private boolean hierarchyAware;

  public boolean N_9() {
    return hierarchyAware;
  }

  public void N(boolean p0) {
    hierarchyAware = p0;
  }
}
