// Stand-in for the graph library's GenericTreeLayouter (obfuscated j.q.q.ju).
package j.q.q;

import j.q.N5;
import java.util.Comparator;

public class ju extends N5 {
  private boolean groupingSupported;
  /**
   * Null until set in this stub; the library's tree layouter starts with a default node placer.
   */
  private c defaultNodePlacer;
  private c defaultLeafPlacer;
  private N1 defaultPortAssignment;
  private Comparator defaultChildComparator;
  private boolean integratedNodeLabeling;
  private boolean integratedEdgeLabeling;
  private boolean multiParentAllowed;

  public boolean Z() {
    return groupingSupported;
  }

  public void r(boolean v) {
    groupingSupported = v;
  }

  public c j_22() {
    return defaultNodePlacer;
  }

  public void j(c v) {
    defaultNodePlacer = v;
  }

  public c N_9() {
    return defaultLeafPlacer;
  }

  public void N(c v) {
    defaultLeafPlacer = v;
  }

  public N1 j_23() {
    return defaultPortAssignment;
  }

  public void j(N1 v) {
    defaultPortAssignment = v;
  }

  public Comparator j_24() {
    return defaultChildComparator;
  }

  public void j(Comparator v) {
    defaultChildComparator = v;
  }

  public void Z(boolean v) {
    integratedNodeLabeling = v;
  }

  public boolean r() {
    return integratedNodeLabeling;
  }

  public boolean B() {
    return integratedEdgeLabeling;
  }

  public void B(boolean v) {
    integratedEdgeLabeling = v;
  }

  public boolean P() {
    return multiParentAllowed;
  }

  public void P(boolean v) {
    multiParentAllowed = v;
  }
}
