// Stand-in for the graph library's edge (obfuscated j.t.c), the one runtime type of graphlib.base.EdgeHandle.
package j.t;

import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;

public class c extends EdgeHandle {
  public c(NodeHandle source, NodeHandle target) {
    super(source, target);
  }
}
