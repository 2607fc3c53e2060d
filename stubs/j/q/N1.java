// Stand-in for the graph library's BendConverter (obfuscated j.q.N1).
package j.q;

public class N1 implements jE {
  private jE coreLayouter;
  private boolean adoptEdgeGroupsEnabled;
  private boolean adoptPortConstraintsEnabled;
  private boolean adoptSelectionEnabled;
  private Object selectedEdgesDpKey;

  /**
   * Both layout calls throw in this stub, whereas the library's stage converts the bends and runs
   * its core layouter.
   */
  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public jE j() {
    return coreLayouter;
  }

  public void j(jE v) {
    coreLayouter = v;
  }

  public boolean t() {
    return adoptEdgeGroupsEnabled;
  }

  public void N(boolean v) {
    adoptEdgeGroupsEnabled = v;
  }

  public boolean j_4() {
    return adoptPortConstraintsEnabled;
  }

  public void j(boolean v) {
    adoptPortConstraintsEnabled = v;
  }

  public boolean N() {
    return adoptSelectionEnabled;
  }

  public void t(boolean v) {
    adoptSelectionEnabled = v;
  }

  public Object j_5() {
    return selectedEdgesDpKey;
  }

  public void j(Object v) {
    selectedEdgesDpKey = v;
  }
}
