// Stand-in for the graph library's edge cursor (readable twin of obfuscated j.t.j_2).
package graphlib.base;

import j.t.j_2;

import java.util.List;

public class EdgeCursorHandle extends YCursorHandle implements j_2 {
  public EdgeCursorHandle(List<? extends EdgeHandle> edges) {
    super(edges);
  }

  public EdgeHandle edge() {
    return (EdgeHandle)j_5();
  }
}
