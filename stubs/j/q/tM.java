// Stand-in for the graph library's OrthogonalInterEdgeRouter (obfuscated j.q.tM).
package j.q;

import j.q.P.jA;

public class tM extends jz {
  private Object selectedEdgesDpKey;
  private jA orthogonalEdgeRouter;

  public Object j() {
    return selectedEdgesDpKey;
  }

  public void j(Object v) {
    selectedEdgesDpKey = v;
  }

  public jA j_4() {
    return orthogonalEdgeRouter;
  }

  public void j(jA v) {
    orthogonalEdgeRouter = v;
  }
}
