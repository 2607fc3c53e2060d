// Stand-in for the graph library's neighbourhood local view creator (obfuscated j.Z.nA): its settings; it builds no view
// graph.
package j.Z;

public class nA extends nH {
  private int maximumGraphDistance;
  private byte neighborhoodType;
  private byte edgePolicy;
  private boolean hierarchyAware;
  private int focusedFolderPolicy;

  public int N_9() {
    return maximumGraphDistance;
  }

  public void t(int p0) {
    maximumGraphDistance = p0;
  }

  public byte t_3() {
    return neighborhoodType;
  }

  public void N(byte p0) {
    neighborhoodType = p0;
  }

  public byte N_10() {
    return edgePolicy;
  }

  public void j(byte p0) {
    edgePolicy = p0;
  }

  public boolean N_11() {
    return hierarchyAware;
  }

  public void N(boolean p0) {
    hierarchyAware = p0;
  }

  public int t_4() {
    return focusedFolderPolicy;
  }

  public void N(int p0) {
    focusedFolderPolicy = p0;
  }
}
