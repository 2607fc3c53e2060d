// Stand-in for the graph library's neighbourhood local view creator (obfuscated j.Z.nA): shows the focus nodes, the
// nodes up to the maximum distance from them along edges of the neighbourhood type's direction, and the edges among
// them.
package j.Z;

import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class nA extends nH {
  private int maximumGraphDistance = 1;
  private byte neighborhoodType;
  private byte edgePolicy;
  private boolean hierarchyAware;
  private int focusedFolderPolicy;

  public int N_9() {
    return maximumGraphDistance;
  }

  public void t(int p0) {
    maximumGraphDistance = p0;
  }

  public byte t_3() {
    return neighborhoodType;
  }

  public void N(byte p0) {
    neighborhoodType = p0;
  }

  public byte N_10() {
    return edgePolicy;
  }

  public void j(byte p0) {
    edgePolicy = p0;
  }

  public boolean N_11() {
    return hierarchyAware;
  }

  public void N(boolean p0) {
    hierarchyAware = p0;
  }

  public int t_4() {
    return focusedFolderPolicy;
  }

  public void N(int p0) {
    focusedFolderPolicy = p0;
  }

  /**
   * The edge policy, hierarchy awareness, folder policy and focus edges are not read here; only
   * the focus nodes seed the search.
   */
  @Override
  protected void pick(Set<NodeHandle> nodes, Set<EdgeHandle> edges) {
    for (Iterator it = j_11(); it.hasNext(); ) nodes.add((NodeHandle)it.next());
    List<NodeHandle> reached = new ArrayList<>(nodes);
    for (int distance = 0; distance < maximumGraphDistance && !reached.isEmpty(); distance++) {
      List<NodeHandle> next = new ArrayList<>();
      for (Object o : model.getEdgeArray()) {
        EdgeHandle edge = (EdgeHandle)o;
        // 0: predecessors, 1: successors, 2: both
        if (neighborhoodType != 1 && reached.contains(edge.target()) && nodes.add(edge.source())) next.add(edge.source());
        if (neighborhoodType != 0 && reached.contains(edge.source()) && nodes.add(edge.target())) next.add(edge.target());
      }
      reached = next;
    }
    for (Object o : model.getEdgeArray()) {
      EdgeHandle edge = (EdgeHandle)o;
      if (nodes.contains(edge.source()) && nodes.contains(edge.target())) edges.add(edge);
    }
  }
}
