package app.graph.tree;

import app.reflect.EdgeCursor;
import app.reflect.Edge2;
import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

// Associates a graph with the node that owns it in the hierarchy.
class OwnerNode {
  GraphHandle owner;
  NodeHandle node;
  private final GraphTreeModel model;
  
  OwnerNode(GraphTreeModel model, GraphHandle owner, NodeHandle node) {
    this.model = model;
    this.owner = owner;
    this.node = node;
  }

  /**
   * The graph containing this owner's node, or null for an owner without a node.
   */
  GraphHandle getNodeOwner() {
    return (node != null ? node.getGraph() : null);
  }
  
  OwnerNode getParentOwner() {
    GraphHandle pn = getNodeOwner();
        return (pn != null ? GraphTreeModel.ownerFor(model, pn) : null);
  }
  
  GraphHandle getOwner() {
    return owner;
  }
  
  NodeHandle getNode() {
    return node;
  }
  
  /**
   * pathTo
   * collects the node and the owner nodes of its enclosing graphs up to this
   * owner or the root graph; null if the chain ends before that
   *
   * @param node NodeHandle
   * @return NodeList
   */
  NodeList2 pathTo(NodeHandle node) {
    // For a node in graph G2, nested in G1, nested in this owner, the result is [node, owner node
    // of G2, owner node of G1]. For a node directly in the owner graph it is just [node].
    NodeList2 arr = null;
    NodeList2 cmb = null;
    if (node.getGraph() != owner) {
      GraphHandle gh = node.getGraph();
      cmb = arr = new NodeList2();
      arr.add(node);
      while ((gh != owner) && (gh != model.getRootGraph())) {
        arr.add(model.groupNodeOf(gh));
        gh = model.parentOf(gh);
      }
      if (gh == null)
        return null;
    }
    else {
      cmb = arr = new NodeList2();
      arr.add(node);
    }
    return cmb;
  }
  
  void detach(NodeHandle removed) {
    if (model.hasSubgraph(removed)) {
      model.getGraphOf(removed).clear();
      model.forget(removed);
      detach(removed);
      return;
    }

    // remove the edges of the owner nodes that end at the removed node
    NodeHandle node = getNode();
    // Walks up from this owner's node through each enclosing owner node. At each level it removes
    // the edges whose forwarding source or target is the removed node; edges without forwarding
    // data are kept.
    OwnerNode parent = getParentOwner();
    while (parent != null) {
      GraphHandle gh = node.getGraph();
      EdgeCursor ec = node.iteratorA();
      for (;ec.hasNext();ec.next()) {
        Edge2 v = (Edge2)ec.current();
        ForwardingSource ms = GraphTreeModel.forwardingOf(model, v);
        if ((ms != null) && ((ms.getSource() == removed) || (ms.getTarget() == removed)))
        {
          gh.removeEdge(v);
        }
      }
      node = (parent).getNode();
      parent = (parent).getParentOwner();
    }
  }
}
