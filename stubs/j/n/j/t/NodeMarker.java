// Stand-in for the graph library's node creation marker (j.n.j.t.NodeMarker): sees each node element before its node is made.
package j.n.j.t;

public interface NodeMarker {
  void processNode(NodeEvent event);
}
