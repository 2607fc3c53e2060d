// Stand-in for the graph library's EdgeBundleDescriptor (obfuscated j.q.R).
package j.q;

public class R {
  private boolean directionConsiderationEnabled;
  private boolean bundled;
  private boolean bezierFittingEnabled;

  public boolean t() {
    return directionConsiderationEnabled;
  }

  public void j(boolean v) {
    directionConsiderationEnabled = v;
  }

  public boolean N() {
    return bundled;
  }

  public void t(boolean v) {
    bundled = v;
  }

  public boolean j() {
    return bezierFittingEnabled;
  }

  public void N(boolean v) {
    bezierFittingEnabled = v;
  }
}
