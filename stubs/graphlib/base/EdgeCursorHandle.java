// Stand-in for the graph library's edge cursor (readable twin of its obfuscated name).
package graphlib.base;

import java.util.List;

public class EdgeCursorHandle extends YCursorHandle {
  public EdgeCursorHandle(List<? extends EdgeHandle> edges) {
    super(edges);
  }

  public EdgeHandle edge() {
    return (EdgeHandle)j_5();
  }
}
