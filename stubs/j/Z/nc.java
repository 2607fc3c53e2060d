// Stand-in for the graph library's edge group local view creator (obfuscated j.Z.nc): shows the edges that share the
// source, the target, either or both (by the group policy) with a focus edge, and their ends.
package j.Z;

import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;

import java.util.Iterator;
import java.util.Set;

public class nc extends nH {
  private boolean groupByIdEnabled;
  private byte groupByPolicy;
  private Object sourceGroupidKey;
  private Object targetGroupidKey;

  public boolean N_9() {
    return groupByIdEnabled;
  }

  public void N(boolean p0) {
    groupByIdEnabled = p0;
  }

  public byte N_10() {
    return groupByPolicy;
  }

  public void j(byte p0) {
    groupByPolicy = p0;
  }

  public Object j_16() {
    return sourceGroupidKey;
  }

  public void j(Object p0) {
    sourceGroupidKey = p0;
  }

  public Object N_11() {
    return targetGroupidKey;
  }

  public void N(Object p0) {
    targetGroupidKey = p0;
  }

  @Override
  protected void pick(Set<NodeHandle> nodes, Set<EdgeHandle> edges) {
    for (Iterator it = N_6(); it.hasNext(); ) {
      EdgeHandle focus = (EdgeHandle)it.next();
      for (Object o : model.getEdgeArray()) {
        EdgeHandle edge = (EdgeHandle)o;
        boolean source = edge.source() == focus.source();
        boolean target = edge.target() == focus.target();
        // 0: by source, 1: by target, 2: by source or target, 3: by source and target
        if (groupByPolicy == 0 ? source : groupByPolicy == 1 ? target : groupByPolicy == 2 ? source || target : source && target) {
          edges.add(edge);
          nodes.add(edge.source());
          nodes.add(edge.target());
        }
      }
    }
  }
}
