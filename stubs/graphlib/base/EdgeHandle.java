// Stand-in for the graph library's edge (readable twin of its obfuscated name).
package graphlib.base;

public class EdgeHandle {
  private final NodeHandle source;
  private final NodeHandle target;

  EdgeHandle(NodeHandle source, NodeHandle target) {
    this.source = source;
    this.target = target;
  }

  public NodeHandle source() {
    return source;
  }

  public NodeHandle target() {
    return target;
  }
}
