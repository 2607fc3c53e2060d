// Stand-in for the graph library's TGFIOHandler (obfuscated j.n.F): the trivial graph format, a line "id label" per
// node, a line "#", then a line "source target label" per edge.
package j.n;

import core.io.IOHandlerHandle;
import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F extends IOHandlerHandle {
  private boolean ignoreNodeLabels;
  private boolean ignoreEdgeLabels;

  public void j(boolean a) {
    ignoreNodeLabels = a;
  }

  public void N(boolean a) {
    ignoreEdgeLabels = a;
  }

  public boolean h() {
    return !ignoreNodeLabels;
  }

  public boolean q() {
    return !ignoreEdgeLabels;
  }

  public String j_4() {
    return "TGF";
  }

  public String N_4() {
    return "tgf";
  }

  public void j(Object a, InputStream b) throws java.io.IOException {
    Pu graph = (Pu)a;
    BufferedReader in = new BufferedReader(new InputStreamReader(b, StandardCharsets.UTF_8));
    Map<String, NodeHandle> nodes = new HashMap<>();
    boolean edges = false;
    for (String line; (line = in.readLine()) != null; ) {
      if (line.isBlank()) continue;
      if (line.trim().equals("#")) {
        edges = true;
        continue;
      }
      String[] parts = line.trim().split("\\s+", edges ? 3 : 2);
      Object created = edges ? graph.createEdge(nodes.get(parts[0]), nodes.get(parts[1])) : nodes.computeIfAbsent(parts[0], k -> graph.createNode());
      String label = parts.length > (edges ? 2 : 1) ? parts[edges ? 2 : 1] : null;
      if (label != null && (edges ? !ignoreEdgeLabels : !ignoreNodeLabels)) graph.setLabelText(created, label);
    }
  }

  public void j(Object a, OutputStream b) {
    Pu graph = (Pu)a;
    PrintWriter out = new PrintWriter(new java.io.OutputStreamWriter(b, StandardCharsets.UTF_8));
    List<NodeHandle> nodes = nodes(graph);
    for (int i = 0; i < nodes.size(); i++) out.println(line(i + 1 + "", ignoreNodeLabels ? null : graph.getLabelText(nodes.get(i))));
    out.println("#");
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      EdgeHandle e = ec.edge();
      out.println(line((nodes.indexOf(e.source()) + 1) + " " + (nodes.indexOf(e.target()) + 1), ignoreEdgeLabels ? null : graph.getLabelText(e)));
    }
    out.flush();
  }

  private static String line(String ids, String label) {
    return label == null ? ids : ids + " " + label;
  }
}
