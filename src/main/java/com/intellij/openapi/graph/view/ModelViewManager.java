package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.util.GraphCopier;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps view graphs as filtered copies of one model graph: each view node and edge stands for a model node and edge,
 * and a filter tells which model elements the view takes in, keeps and drops.
 */
public class ModelViewManager
{
  /**
   * Which model elements a view graph takes in (when not yet there), drops (when there) and keeps.
   */
  public interface Filter
  {
    boolean acceptInsertion(Node node);
    boolean acceptInsertion(Edge edge);
    boolean acceptRemoval(Node node);
    boolean acceptRemoval(Edge edge);
    boolean acceptRetention(Node node);
    boolean acceptRetention(Edge edge);
  }

  public static final class Statics
  {
    // a manager holds its model graph, so it is held weakly too, or its key would never be dropped
    private static final Map<Graph2D, WeakReference<ModelViewManager>> ourManagers = new WeakHashMap<>();

    private Statics()
    {
    }

    /**
     * The manager of the given model graph, made on first request.
     */
    public static synchronized ModelViewManager getInstance(Graph2D model)
    {
      final WeakReference<ModelViewManager> known = ourManagers.get(model);
      ModelViewManager manager = known == null ? null : known.get();
      if (manager == null) {
        manager = new ModelViewManager(model);
        ourManagers.put(model, new WeakReference<>(manager));
      }
      return manager;
    }
  }

  private final Graph2D myModel;
  private final Map<Graph, ViewGraph> myViews = new IdentityHashMap<>();

  private ModelViewManager(Graph2D model)
  {
    myModel = model;
  }

  public Graph2D getModel()
  {
    return myModel;
  }

  /**
   * Makes a view graph through the factory holding the model elements the filter takes in. The view follows
   * the model when synchronizeModelToViewGraph is called for it.
   */
  public Graph createViewGraph(GraphCopier.CopyFactory factory, Filter filter, boolean syncStructure, boolean syncSelection)
  {
    final Graph view = factory.createGraph();
    myViews.put(view, new ViewGraph(factory, filter));
    synchronizeModelToViewGraph(view);
    return view;
  }

  public void removeViewGraph(Graph view)
  {
    myViews.remove(view);
  }

  /**
   * Brings the view up to the model: drops view elements whose model element is gone or that the filter removes,
   * drops elements that mirror no model element, and copies in the model elements the filter inserts (edges once
   * both their ends are in the view).
   */
  public void synchronizeModelToViewGraph(Graph view)
  {
    final ViewGraph state = myViews.get(view);
    final Graph2D viewGraph = (Graph2D)view;
    final Set<Node> modelNodes = new HashSet<>(Arrays.asList(myModel.getNodeArray()));
    final Set<Edge> modelEdges = new HashSet<>(Arrays.asList(myModel.getEdgeArray()));
    state.edges.entrySet().removeIf(entry -> {
      final Edge modelEdge = entry.getKey();
      if (modelEdges.contains(modelEdge) && !state.filter.acceptRemoval(modelEdge)) return false;
      viewGraph.removeEdge(entry.getValue());
      state.modelEdges.remove(entry.getValue());
      return true;
    });
    state.nodes.entrySet().removeIf(entry -> {
      final Node modelNode = entry.getKey();
      if (modelNodes.contains(modelNode) && !state.filter.acceptRemoval(modelNode)) return false;
      viewGraph.removeNode(entry.getValue());
      state.modelNodes.remove(entry.getValue());
      return true;
    });
    state.edges.entrySet().removeIf(entry -> {
      final Edge modelEdge = entry.getKey();
      if (state.nodes.containsKey(modelEdge.source()) && state.nodes.containsKey(modelEdge.target())) return false;
      state.modelEdges.remove(entry.getValue());
      return true;
    });
    // a view graph holds mirrors of model elements only
    for (Edge edge : viewGraph.getEdgeArray()) {
      if (!state.modelEdges.containsKey(edge)) viewGraph.removeEdge(edge);
    }
    for (Node node : viewGraph.getNodeArray()) {
      if (!state.modelNodes.containsKey(node)) viewGraph.removeNode(node);
    }
    for (Node node : myModel.getNodeArray()) {
      if (!state.nodes.containsKey(node) && state.filter.acceptInsertion(node)) {
        final Node copy = state.factory.copyNode(view, node);
        state.nodes.put(node, copy);
        state.modelNodes.put(copy, node);
      }
    }
    for (Edge edge : myModel.getEdgeArray()) {
      final Node source = state.nodes.get(edge.source());
      final Node target = state.nodes.get(edge.target());
      if (!state.edges.containsKey(edge) && source != null && target != null && state.filter.acceptInsertion(edge)) {
        final Edge copy = state.factory.copyEdge(view, source, target, edge);
        state.edges.put(edge, copy);
        state.modelEdges.put(copy, edge);
      }
    }
  }

  /**
   * The model node a view node stands for, or null for a node of no view of this manager.
   */
  public Node getModelNode(Node viewNode)
  {
    for (ViewGraph state : myViews.values()) {
      final Node node = state.modelNodes.get(viewNode);
      if (node != null) return node;
    }
    return null;
  }

  public Edge getModelEdge(Edge viewEdge)
  {
    for (ViewGraph state : myViews.values()) {
      final Edge edge = state.modelEdges.get(viewEdge);
      if (edge != null) return edge;
    }
    return null;
  }

  private static final class ViewGraph
  {
    final GraphCopier.CopyFactory factory;
    final Filter filter;
    final Map<Node, Node> nodes = new LinkedHashMap<>();
    final Map<Edge, Edge> edges = new LinkedHashMap<>();
    final Map<Node, Node> modelNodes = new HashMap<>();
    final Map<Edge, Edge> modelEdges = new HashMap<>();

    ViewGraph(GraphCopier.CopyFactory factory, Filter filter)
    {
      this.factory = factory;
      this.filter = filter;
    }
  }
}
