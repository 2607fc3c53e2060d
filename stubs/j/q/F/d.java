// Stand-in for the graph library's RecursiveGroupLayouter (obfuscated j.q.F.d).
package j.q.F;

import j.q.NU;
import j.q.jE;
import j.q.jf;

public class d extends jf {
  private boolean considerSketchEnabled;
  private boolean autoAssignPortCandidatesEnabled;
  private boolean replacingPortConstraintsEnabled;
  private boolean considerEmptyGroupsEnabled;
  private jE interEdgeRouter;
  private Object interEdgesDpKey;
  private L groupBoundsCalculator;

  public boolean t() {
    return considerSketchEnabled;
  }

  public void q(boolean v) {
    considerSketchEnabled = v;
  }

  public boolean q() {
    return autoAssignPortCandidatesEnabled;
  }

  public void N(boolean v) {
    autoAssignPortCandidatesEnabled = v;
  }

  public boolean j_5() {
    return replacingPortConstraintsEnabled;
  }

  public void j(boolean v) {
    replacingPortConstraintsEnabled = v;
  }

  public boolean N() {
    return considerEmptyGroupsEnabled;
  }

  public void t(boolean v) {
    considerEmptyGroupsEnabled = v;
  }

  public jE N_4() {
    return interEdgeRouter;
  }

  public void N(jE v) {
    interEdgeRouter = v;
  }

  public Object j_6() {
    return interEdgesDpKey;
  }

  public void j(Object v) {
    interEdgesDpKey = v;
  }

  /**
   * Both layout calls throw in this stub, whereas the library's layouter checks the graph and lays
   * it out group by group.
   */
  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public L j_10() {
    return groupBoundsCalculator;
  }

  public void j(L v) {
    groupBoundsCalculator = v;
  }
}
