// Stand-in for the graph library's source and target local view creator (obfuscated j.Z.nk): shows the focus edges
// and their ends.
package j.Z;

import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;

import java.util.Iterator;
import java.util.Set;

public class nk extends nH {
  private boolean hierarchyAware;

  public boolean N_9() {
    return hierarchyAware;
  }

  public void N(boolean p0) {
    hierarchyAware = p0;
  }

  @Override
  protected void pick(Set<NodeHandle> nodes, Set<EdgeHandle> edges) {
    for (Iterator it = N_6(); it.hasNext(); ) {
      EdgeHandle edge = (EdgeHandle)it.next();
      edges.add(edge);
      nodes.add(edge.source());
      nodes.add(edge.target());
    }
  }
}
