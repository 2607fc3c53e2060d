// Stand-in for the graph library's PolylineInterEdgeRouter (obfuscated j.q.ts).
package j.q;


public class ts extends jz {
  private Object selectedEdgesDpKey;
  private boolean routeInterEdgesOnly;
  private j.q.P.j.ja edgeRouter;

  public Object j() {
    return selectedEdgesDpKey;
  }

  public void j(Object v) {
    selectedEdgesDpKey = v;
  }

  public boolean j_4() {
    return routeInterEdgesOnly;
  }

  public void j(boolean v) {
    routeInterEdgesOnly = v;
  }

  public j.q.P.j.ja j_5() {
    return edgeRouter;
  }

  public void j(j.q.P.j.ja v) {
    edgeRouter = v;
  }
}
