// Stand-in for the graph library's node cursor (readable twin of its obfuscated name).
package graphlib.base;

import java.util.List;

public class NodeCursorHandle extends YCursorHandle implements j.t.X {
  public NodeCursorHandle(List<? extends NodeHandle> nodes) {
    super(nodes);
  }

  public NodeHandle node() {
    return (NodeHandle)j_5();
  }
}
