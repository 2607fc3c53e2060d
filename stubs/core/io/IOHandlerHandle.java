// Stand-in for the graph library's file format handler base (readable twin; the wrappers never name its obfuscated
// name): numbers a graph's nodes for writing and reads from a file by name.
package core.io;

import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class IOHandlerHandle {
  public abstract void j(Object graph, InputStream in) throws IOException;

  public void j(Object graph, String fileName) throws IOException {
    try (InputStream in = new FileInputStream(fileName)) {
      j(graph, in);
    }
  }

  /** The graph's nodes in order; a node's index in the list is its number in the file. */
  protected static List<NodeHandle> nodes(Pu graph) {
    List<NodeHandle> nodes = new ArrayList<>();
    for (NodeCursorHandle nc = graph.nodes(); nc.j_7(); nc.q()) nodes.add(nc.node());
    return nodes;
  }

  public String j_4() {
    throw new UnsupportedOperationException();
  }

  public String N_4() {
    throw new UnsupportedOperationException();
  }

  public boolean t() {
    throw new UnsupportedOperationException();
  }
}
