// Stand-in for the graph library's PortCandidateAssignmentStage (obfuscated j.q.jn).
package j.q;

public class jn extends jf {
  private boolean pathCorrectionEnabled;

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  /**
   * This throws here, unlike the library stage.
   */
  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public boolean j_7() {
    return pathCorrectionEnabled;
  }

  public void j(boolean v) {
    pathCorrectionEnabled = v;
  }
}
