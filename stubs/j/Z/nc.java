// Stand-in for the graph library's class j.Z.nc (obfuscated name).
package j.Z;

public class nc extends nH {
  private boolean groupByIdEnabled;
  private byte groupByPolicy;
  private Object sourceGroupidKey;
  private Object targetGroupidKey;

  public boolean N_9() {
    return groupByIdEnabled;
  }

  public void N(boolean p0) {
    groupByIdEnabled = p0;
  }

  public byte N_10() {
    return groupByPolicy;
  }

  public void j(byte p0) {
    groupByPolicy = p0;
  }

  public Object j_16() {
    return sourceGroupidKey;
  }

  public void j(Object p0) {
    sourceGroupidKey = p0;
  }

  public Object N_11() {
    return targetGroupidKey;
  }

  public void N(Object p0) {
    targetGroupidKey = p0;
  }
}
