// Stand-in for the graph library's graph hider (readable twin of its obfuscated name): takes nodes and edges out of a
// graph and puts them back.
package graphlib.util;

import graphlib.base.EdgeCursorHandle;
import graphlib.base.EdgeHandle;
import graphlib.base.EdgeListHandle;
import graphlib.base.GraphHandle;
import graphlib.base.NodeCursorHandle;
import graphlib.base.NodeHandle;
import graphlib.base.NodeListHandle;
import graphlib.base.YCursorHandle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Moves hidden nodes and edges into its own lists and puts them back, and hiding a node hides its
 * edges with it. The fire-events flag is only stored, so no graph events are fired here, unlike
 * the library hider, which reports hiding and unhiding to graph listeners when that flag is on.
 */
public class GraphHiderHandle {
  private final GraphHandle graph;
  private final List<NodeHandle> hiddenNodes = new ArrayList<>();
  private final List<EdgeHandle> hiddenEdges = new ArrayList<>();
  private boolean fireGraphEvents;

  public GraphHiderHandle(GraphHandle graph) {
    this.graph = graph;
  }

  public GraphHandle getGraph() {
    return graph;
  }

  public void setFireGraphEventsEnabled(boolean enable) {
    fireGraphEvents = enable;
  }

  public boolean isFireGraphEventsEnabled() {
    return fireGraphEvents;
  }

  public void hide(NodeHandle n) {
    if (!graph.contains(n)) return;
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      if (ec.edge().source() == n || ec.edge().target() == n) hide(ec.edge());
    }
    graph.removeNode(n);
    hiddenNodes.add(n);
  }

  public void hide(EdgeHandle e) {
    if (!graph.contains(e)) return;
    graph.removeEdge(e);
    hiddenEdges.add(e);
  }

  public void hide(YCursorHandle cursor) {
    for (cursor.t(); cursor.j_7(); cursor.q()) {
      if (cursor.j_5() instanceof NodeHandle) hide((NodeHandle)cursor.j_5());
      else hide((EdgeHandle)cursor.j_5());
    }
  }

  public void hide(NodeCursorHandle nc) {
    hide((YCursorHandle)nc);
  }

  public void hide(EdgeCursorHandle ec) {
    hide((YCursorHandle)ec);
  }

  public void hide(NodeListHandle nl) {
    nl.forEach(this::hide);
  }

  public void hide(EdgeListHandle el) {
    el.forEach(this::hide);
  }

  public void hideAll() {
    hide(graph.nodes());
  }

  public void hideEdges() {
    hide(graph.edges());
  }

  public void hideSelfLoops() {
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      if (ec.edge().source() == ec.edge().target()) hide(ec.edge());
    }
  }

  /** Keeps the first edge from one node to another. */
  public void hideMultipleEdges() {
    Set<List<NodeHandle>> seen = new HashSet<>();
    for (EdgeCursorHandle ec = graph.edges(); ec.j_7(); ec.q()) {
      if (!seen.add(List.of(ec.edge().source(), ec.edge().target()))) hide(ec.edge());
    }
  }

  public void simplifyGraph() {
    hideSelfLoops();
    hideMultipleEdges();
  }

  public void unhideNode(NodeHandle n, boolean unhideProjection) {
    if (!hiddenNodes.remove(n)) return;
    graph.reInsertNode(n);
    if (unhideProjection) {
      for (EdgeHandle e : new ArrayList<>(hiddenEdges)) {
        if (e.source() == n || e.target() == n) unhideEdge(e);
      }
    }
  }

  public void unhideNodes(NodeListHandle nl, boolean unhideProjection) {
    nl.forEach(n -> unhideNode(n, unhideProjection));
  }

  public void unhideNodes() {
    new ArrayList<>(hiddenNodes).forEach(n -> unhideNode(n, false));
  }

  /** Puts the edge back if both its ends are in the graph. */
  public void unhideEdge(EdgeHandle edge) {
    if (graph.contains(edge.source()) && graph.contains(edge.target()) && hiddenEdges.remove(edge)) {
      graph.reInsertEdge(edge);
    }
  }

  public void unhideEdges(EdgeListHandle el) {
    el.forEach(this::unhideEdge);
  }

  public void unhideEdges() {
    new ArrayList<>(hiddenEdges).forEach(this::unhideEdge);
  }

  public void unhideAll() {
    unhideNodes();
    unhideEdges();
  }

  public NodeCursorHandle hiddenNodes() {
    return new NodeCursorHandle(new ArrayList<>(hiddenNodes));
  }

  public EdgeCursorHandle hiddenEdges() {
    return new EdgeCursorHandle(new ArrayList<>(hiddenEdges));
  }
}
