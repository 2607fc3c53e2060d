// Stand-in for the graph library's GMLEncoder (obfuscated j.n.N.H): sections and attributes; it also keeps the graph
// being written and the number given to each of its nodes, for the object encoders.
package j.n.N;

import j.Z.Pu;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class H {
  private final Map<Object, Integer> ids = new HashMap<>();
  private Pu graph;

  public abstract void j(String section) throws IOException;

  public abstract void j(String key, int value) throws IOException;

  public abstract void j(String key, String value) throws IOException;

  public abstract void N() throws IOException;

  Pu graph() {
    return graph;
  }

  void graph(Pu graph) {
    this.graph = graph;
    ids.clear();
  }

  int id(Object node) {
    return ids.computeIfAbsent(node, k -> ids.size());
  }
}
