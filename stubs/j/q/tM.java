// Stand-in for the graph library's OrthogonalInterEdgeRouter (obfuscated j.q.tM).
package j.q;

import j.q.P.jA;
import j.t.i;

public class tM extends jz {
  private Object selectedEdgesDpKey;
  private jA orthogonalEdgeRouter;

  public Object j() {
    return selectedEdgesDpKey;
  }

  public void j(Object v) {
    selectedEdgesDpKey = v;
  }

  public void j(NU a, i b, i c) {
    throw new UnsupportedOperationException();
  }

  public jA j_4() {
    return orthogonalEdgeRouter;
  }

  public void j(jA v) {
    orthogonalEdgeRouter = v;
  }
}
