// Stand-in for the graph library's YGFIOHandler (obfuscated j.n.u): a graph's nodes, edges and label texts as Java
// serialization, followed by each registered data handler's data for the graph, under its key.
package j.n;

import core.io.IOHandlerHandle;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class u extends IOHandlerHandle {
  private final Map<String, Y> dataHandlers = new TreeMap<>();

  public String j_4() {
    return "YGF";
  }

  public String N_4() {
    return "ygf";
  }

  public void j(Object a, OutputStream b) throws IOException {
    Pu graph = (Pu)a;
    ObjectOutputStream out = new ObjectOutputStream(b);
    List<NodeHandle> nodes = nodes(graph);
    out.writeInt(nodes.size());
    for (NodeHandle node : nodes) out.writeObject(graph.getLabelText(node));
    List<EdgeHandle> edges = new ArrayList<>();
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) edges.add(ec.edge());
    out.writeInt(edges.size());
    for (EdgeHandle e : edges) {
      out.writeInt(nodes.indexOf(e.source()));
      out.writeInt(nodes.indexOf(e.target()));
      out.writeObject(graph.getLabelText(e));
    }
    out.writeInt(dataHandlers.size());
    for (Map.Entry<String, Y> handler : dataHandlers.entrySet()) {
      out.writeUTF(handler.getKey());
      handler.getValue().j(graph, graph, out);
    }
    out.flush();
  }

  public void j(Object a, InputStream b) throws IOException {
    Pu graph = (Pu)a;
    ObjectInputStream in = new ObjectInputStream(b);
    try {
      List<NodeHandle> nodes = new ArrayList<>();
      for (int i = in.readInt(); i > 0; i--) {
        NodeHandle node = graph.createNode();
        nodes.add(node);
        graph.setLabelText(node, (String)in.readObject());
      }
      for (int i = in.readInt(); i > 0; i--) {
        EdgeHandle edge = graph.createEdge(nodes.get(in.readInt()), nodes.get(in.readInt()));
        graph.setLabelText(edge, (String)in.readObject());
      }
    }
    catch (ClassNotFoundException e) {
      throw new IOException(e);
    }
    for (int i = in.readInt(); i > 0; i--) {
      Y handler = dataHandlers.get(in.readUTF());
      if (handler == null) throw new IOException("no data handler for the data read");
      handler.j(graph, graph, in);
    }
  }

  public void j(String a, Object b) {
    dataHandlers.put(a, (Y)b);
  }

  public Y j_7(String a) {
    return dataHandlers.get(a);
  }

  public void j_8(String a) {
    dataHandlers.remove(a);
  }
}
