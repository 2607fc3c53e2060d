// Stand-in for the graph library's ChannelInterEdgeRouter (obfuscated j.q.p).
package j.q;

import j.q.P.j8;

/**
 * The routing this stub inherits throws, whereas the library's router routes edges between
 * partitions.
 */
public class p extends jz {
  private boolean routeInterEdgesOnly;
  private Object interEdgeDPKey;
  private j8 channelEdgeRouter;
  private double margin;

  public boolean j() {
    return routeInterEdgesOnly;
  }

  public void j(boolean v) {
    routeInterEdgesOnly = v;
  }

  public Object j_4() {
    return interEdgeDPKey;
  }

  public void j(Object v) {
    interEdgeDPKey = v;
  }

  public j8 j_5() {
    return channelEdgeRouter;
  }

  public void j(j8 v) {
    channelEdgeRouter = v;
  }

  public double j_6() {
    return margin;
  }

  public void j(double v) {
    margin = v;
  }
}
