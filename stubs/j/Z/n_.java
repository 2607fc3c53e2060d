// Stand-in for the graph library's local view creator (obfuscated j.Z.n_): builds its view graph anew from the model
// graph, a copy of the nodes and edges the creator picks, made by its copy factory, and maps the elements both ways.
package j.Z;

import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;
import graphlib.util.CopyFactoryHandle;
import j.q.jE;
import j.t.c;
import j.t.w;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class n_ {
  private jE layouter;

  public jE N() {
    return layouter;
  }

  public void j(jE p0) {
    layouter = p0;
  }

  /** Builds the view graph anew: the nodes and edges picked, in the model's order (edges with both ends shown). */
  public void t() {
    Set<NodeHandle> nodes = new LinkedHashSet<>();
    Set<EdgeHandle> edges = new LinkedHashSet<>();
    pick(nodes, edges);
    viewGraph.clear();
    toModel.clear();
    toView.clear();
    for (Object node : model.getNodeArray()) {
      if (nodes.contains(node)) map(node, copyFactory.copyNode(viewGraph, (NodeHandle)node));
    }
    for (Object o : model.getEdgeArray()) {
      EdgeHandle edge = (EdgeHandle)o;
      Object source = toView.get(edge.source());
      Object target = toView.get(edge.target());
      if (edges.contains(edge) && source != null && target != null) {
        map(edge, copyFactory.copyEdge(viewGraph, (NodeHandle)source, (NodeHandle)target, edge));
      }
    }
  }

  /** Puts in the nodes and edges of the model the view graph is to show; none here. */
  protected void pick(Set<NodeHandle> nodes, Set<EdgeHandle> edges) {
  }

  private void map(Object modelElement, Object viewElement) {
    toView.put(modelElement, viewElement);
    toModel.put(viewElement, modelElement);
  }

  public Object j_14() {
    return model;
  }

  public Object N_8() {
    return viewGraph;
  }

  /** The model node of a view node. */
  public Object N(w p0) {
    return toModel.get(p0);
  }

  /** The view node of a model node. */
  public Object j(w p0) {
    return toView.get(p0);
  }

  public Object N(c p0) {
    return toModel.get(p0);
  }

  public Object j(c p0) {
    return toView.get(p0);
  }

  protected Pu model;
  private Pu viewGraph;
  private CopyFactoryHandle copyFactory;
  private final Map<Object, Object> toModel = new HashMap<>();
  private final Map<Object, Object> toView = new HashMap<>();

  // The model graph, the copy factory that makes the view graph's elements and the view graph.
  public void N(Pu model, CopyFactoryHandle copyFactory, Pu viewGraph) {
    this.model = model;
    this.copyFactory = copyFactory;
    this.viewGraph = viewGraph;
  }
}
