// Stand-in for a graph library type (readable name j.n.j.q.GenericEdgeRealizerConfigurationDelegate), used here as a type only.
package j.n.j.q;

import j.Z.GenericEdgeRealizerImplHandle;
import j.n.j.t.GraphMLParseContextImpl;

public class GenericEdgeRealizerConfigurationDelegate {
  public void createConfiguration(Object a, GenericEdgeRealizerImplHandle b, GraphMLParseContextImpl c) {
    throw new UnsupportedOperationException();
  }
}
