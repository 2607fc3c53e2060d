// Stand-in for the graph library's class j.Z.bp (obfuscated name): the result of a hit test, the topmost node at the
// point, else an edge passing near it.
package j.Z;

import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;

import java.awt.geom.Line2D;

public class bp extends graph.view.HitInfoHandle {
  private final NodeHandle hitNode;
  private final EdgeHandle hitEdge;

  /** The hit at (x, y) in the graph's world coordinates; an edge counts as hit within the tolerance. */
  public bp(Pu graph, double x, double y, double tolerance) {
    NodeHandle node = null;
    EdgeHandle edge = null;
    Object[] nodes = graph.getNodeArray();
    for (int i = nodes.length - 1; i >= 0 && node == null; i--) {
      if (graph.getRealizer((NodeHandle)nodes[i]).j_28(x, y)) node = (NodeHandle)nodes[i];
    }
    if (node == null) {
      for (Object e : graph.getEdgeArray()) {
        qP source = graph.getRealizer(((EdgeHandle)e).source());
        qP target = graph.getRealizer(((EdgeHandle)e).target());
        // Each edge is tested as one straight segment with no bends, whereas the library's hit
        // test follows the edge's whole path.
        if (Line2D.ptSegDist(source.n_3(), source.h_3(), target.n_3(), target.h_3(), x, y) <= tolerance) {
          edge = (EdgeHandle)e;
          break;
        }
      }
    }
    hitNode = node;
    hitEdge = edge;
  }

  public NodeHandle getHitNode() {
    return hitNode;
  }

  public EdgeHandle getHitEdge() {
    return hitEdge;
  }
}
