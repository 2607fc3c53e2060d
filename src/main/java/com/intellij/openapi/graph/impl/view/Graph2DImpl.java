/*
 * Presents a library graph as a Graph2D: nodes, edges, realizers, cursors, views and events are
 * unwrapped on the way in and wrapped on the way out, while all graph state stays in the delegee.
 * The per-node geometry getters and the bounding box are computed here from node realizers. The
 * copy factory it hands out reads node geometry back from this graph.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.EdgeCursor;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.EdgeLayout;
import com.intellij.openapi.graph.layout.NodeLayout;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DSelectionEvent;
import com.intellij.openapi.graph.view.Graph2DSelectionListener;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.View;
import com.intellij.openapi.graph.view.hierarchy.HierarchyManager;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import graphlib.base.EdgeHandle;
import graphlib.base.NodeHandle;
import j.Z.Pu;
import j.Z.qP;
import j.Z.qZ;

/**
 * Adapter over a graph delegee of type Pu.
 */
public class Graph2DImpl extends GraphBase implements Graph2D
{
  private final Pu _delegee;

  public Graph2DImpl(final Pu delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public Node createNode()
  {
    return (Node)GraphBase.wrap(_delegee.createNode(), Node.class);
  }

  public Edge createEdge(final Node source, final Node target)
  {
    return (Edge)GraphBase.wrap(_delegee.createEdge((NodeHandle)GraphBase.unwrap(source, NodeHandle.class), (NodeHandle)GraphBase.unwrap(target, NodeHandle.class)), Edge.class);
  }

  public void removeNode(final Node node)
  {
    _delegee.removeNode((NodeHandle)GraphBase.unwrap(node, NodeHandle.class));
  }

  public void removeEdge(final Edge edge)
  {
    _delegee.removeEdge((EdgeHandle)GraphBase.unwrap(edge, EdgeHandle.class));
  }

  public void clear()
  {
    _delegee.clear();
  }

  public int nodeCount()
  {
    return _delegee.nodeCount();
  }

  public Node[] getNodeArray()
  {
    // The delegee's array is wrapped as a whole into a Node[], so callers see the nodes in the
    // order the delegee returns them.
    return (Node[])GraphBase.wrap(_delegee.getNodeArray(), Node[].class);
  }

  public Edge[] getEdgeArray()
  {
    return (Edge[])GraphBase.wrap(_delegee.getEdgeArray(), Edge[].class);
  }

  public NodeRealizer getRealizer(final Node node)
  {
    return (NodeRealizer)GraphBase.wrap(_delegee.getRealizer((NodeHandle)GraphBase.unwrap(node, NodeHandle.class)), NodeRealizer.class);
  }

  public EdgeRealizer getRealizer(final Edge edge)
  {
    return (EdgeRealizer)GraphBase.wrap(_delegee.getRealizer((EdgeHandle)GraphBase.unwrap(edge, EdgeHandle.class)), EdgeRealizer.class);
  }

  public void setRealizer(final Node node, final NodeRealizer realizer)
  {
    // A realizer must have a library peer of the matching type, qP for nodes and qZ for edges,
    // because the unwrapped value is cast to that type.
    _delegee.setRealizer((NodeHandle)GraphBase.unwrap(node, NodeHandle.class), (qP)GraphBase.unwrap(realizer, qP.class));
  }

  public void setRealizer(final Edge edge, final EdgeRealizer realizer)
  {
    _delegee.setRealizer((EdgeHandle)GraphBase.unwrap(edge, EdgeHandle.class), (qZ)GraphBase.unwrap(realizer, qZ.class));
  }

  public void setSelected(final Node node, final boolean selected)
  {
    // Unlike the other calls, the unwrapped value is passed without a cast, so the delegee's
    // setSelected overloads decide which argument types they accept.
    _delegee.setSelected(GraphBase.unwrap(node, NodeHandle.class), selected);
  }

  public void setSelected(final Edge edge, final boolean selected)
  {
    _delegee.setSelected(GraphBase.unwrap(edge, EdgeHandle.class), selected);
  }

  public NodeCursor selectedNodes()
  {
    return (NodeCursor)GraphBase.wrap(_delegee.selectedNodes(), NodeCursor.class);
  }

  public EdgeCursor selectedEdges()
  {
    return (EdgeCursor)GraphBase.wrap(_delegee.selectedEdges(), EdgeCursor.class);
  }

  public void unselectAll()
  {
    _delegee.unselectAll();
  }

  public View getCurrentView()
  {
    return (View)GraphBase.wrap(_delegee.getCurrentView(), View.class);
  }

  public void updateViews()
  {
    _delegee.updateViews();
  }

  public HierarchyManager getHierarchyManager()
  {
    return (HierarchyManager)GraphBase.wrap(_delegee.getHierarchyManager(), HierarchyManager.class);
  }

  public NodeCursor nodes()
  {
    return (NodeCursor)GraphBase.wrap(_delegee.nodes(), NodeCursor.class);
  }

  public NodeLayout getNodeLayout(final Node node)
  {
    // A node's layout is its realizer wrapped as a NodeLayout, while an edge's layout is requested
    // from the delegee's separate getEdgeLayout.
    return (NodeLayout)GraphBase.wrap(_delegee.getRealizer((NodeHandle)GraphBase.unwrap(node, NodeHandle.class)), NodeLayout.class);
  }

  public EdgeLayout getEdgeLayout(final Edge edge)
  {
    return (EdgeLayout)GraphBase.wrap(_delegee.getEdgeLayout((EdgeHandle)GraphBase.unwrap(edge, EdgeHandle.class)), EdgeLayout.class);
  }

  public double getX(final Node node)
  {
    // Each geometry getter goes back through getRealizer, so it reads the realizer assigned at
    // call time; replacing a node's realizer changes these values at once.
    return getRealizer(node).getX();
  }

  public double getY(final Node node)
  {
    return getRealizer(node).getY();
  }

  public double getWidth(final Node node)
  {
    return getRealizer(node).getWidth();
  }

  public double getHeight(final Node node)
  {
    return getRealizer(node).getHeight();
  }

  public double getCenterX(final Node node)
  {
    return getRealizer(node).getCenterX();
  }

  public double getCenterY(final Node node)
  {
    return getRealizer(node).getCenterY();
  }

  /**
   * The smallest rectangle holding every node's frame; empty for no nodes.
   */
  public Rectangle getBoundingBox()
  {
    // The box starts as null so that the first frame is taken as it is, instead of being joined
    // with an empty rectangle at the origin, which would stretch the box to (0,0).
    Rectangle2D box = null;
    for (Node node : getNodeArray()) {
      final NodeRealizer realizer = getRealizer(node);
      // A frame is x, y, width and height as the realizer reports them; nodes at (0,0,10,10) and
      // (20,5,10,10) give a union of (0,0,30,15).
      final Rectangle2D frame = new Rectangle2D.Double(realizer.getX(), realizer.getY(), realizer.getWidth(), realizer.getHeight());
      box = box == null ? frame : box.createUnion(frame);
    }
    // With no nodes the result is an empty Rectangle at (0,0); otherwise getBounds rounds outward
    // to whole numbers, so a box from 0.5 to 1.5 becomes x 0 and width 2.
    return box == null ? new Rectangle() : box.getBounds();
  }

  public void addGraph2DSelectionListener(final Graph2DSelectionListener listener)
  {
    // The lambda wraps each library event as a Graph2DSelectionEvent before it reaches the API
    // listener, so the listener never handles library types.
    _delegee.addGraph2DSelectionListener(event -> listener.onGraph2DSelectionEvent((Graph2DSelectionEvent)GraphBase.wrap(event, Graph2DSelectionEvent.class)));
  }

  @Override
  public com.intellij.openapi.graph.util.GraphCopier.CopyFactory getGraphCopyFactory()
  {
    // A new factory is made on each call and bound to this graph, so copied nodes take their size
    // and centre from this graph's realizers.
    return new Graph2DCopyFactory(this);
  }
}
