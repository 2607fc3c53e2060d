/*
 * Exposes a graph clipboard through the public Graph2DClipboard interface by forwarding each call
 * to the delegate given to the constructor. Graph, node cursor, node and copy factory arguments
 * are unwrapped and cast to the delegate's types. Returned node lists, the copy factory and the
 * view container are wrapped back. Swing actions, listeners, flags and the policy byte pass
 * unchanged.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.util.GraphCopier;
import com.intellij.openapi.graph.view.Graph2DClipboard;
import com.intellij.openapi.graph.view.ViewContainer;

import j.Z.nz;

import java.beans.PropertyChangeListener;

import javax.swing.Action;

public class Graph2DClipboardImpl extends GraphBase implements Graph2DClipboard
{
  private final nz _delegee;

  public Graph2DClipboardImpl(final nz delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public GraphCopier.CopyFactory getCopyFactory()
  {
    return (com.intellij.openapi.graph.util.GraphCopier.CopyFactory) GraphBase.wrap(_delegee.j(), com.intellij.openapi.graph.util.GraphCopier.CopyFactory.class);
  }

  public void setCopyFactory(GraphCopier.CopyFactory copyFactory)
  {
    _delegee.j((j.h.jv) GraphBase.unwrap(copyFactory, j.h.jv.class));
  }

  public boolean isEmpty()
  {
    return _delegee.t();
  }

  public boolean isSelectionEmpty()
  {
    return _delegee.j_5();
  }

  public void copyToClipBoard(Graph graph, NodeCursor nodes)
  {
    // The graph and the node cursor are unwrapped separately, so the delegate receives its own
    // graph and cursor types.
    _delegee.j((j.t.U) GraphBase.unwrap(graph, j.t.U.class), (j.t.X) GraphBase.unwrap(nodes, j.t.X.class));
  }

  public NodeList pasteFromClipBoard(Graph graph, double x, double y)
  {
    // The x and y coordinates pass unchanged, and the pasted nodes come back wrapped as a
    // NodeList.
    return (NodeList) GraphBase.wrap(_delegee.j((j.t.U) GraphBase.unwrap(graph, j.t.U.class), x, y), NodeList.class);
  }

  public NodeList pasteFromClipBoard(Graph graph, Node parent, double x, double y)
  {
    // The parent node is unwrapped to the delegate's node type before the call.
    return (NodeList) GraphBase.wrap(_delegee.j((j.t.U) GraphBase.unwrap(graph, j.t.U.class), (j.t.w) GraphBase.unwrap(parent, j.t.w.class), x, y), NodeList.class);
  }

  public NodeList pasteFromClipBoard(Graph targetGraph)
  {
    // This overload takes no coordinates and calls a different delegate method, j_7, than the
    // overload with x and y.
    return (NodeList) GraphBase.wrap(_delegee.j_7((j.t.U) GraphBase.unwrap(targetGraph, j.t.U.class)), NodeList.class);
  }

  public NodeList pasteFromClipBoard(Graph targetGraph, Node parent)
  {
    return (NodeList) GraphBase.wrap(_delegee.j((j.t.U) GraphBase.unwrap(targetGraph, j.t.U.class), (j.t.w) GraphBase.unwrap(parent, j.t.w.class)), NodeList.class);
  }

  public byte getPasteTargetGroupPolicy()
  {
    // The group policy is a byte stored and read by the delegate with no range check here.
    return _delegee.j_8();
  }

  public void setPasteTargetGroupPolicy(byte policy)
  {
    _delegee.j(policy);
  }

  public Action getCutAction()
  {
    // The Swing actions are returned as the delegate gives them, without wrapping.
    return _delegee.t_3();
  }

  public Action getCopyAction()
  {
    return _delegee.N();
  }

  public Action getPasteAction()
  {
    return _delegee.j_9();
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    // Listeners are registered directly with the delegate, and the remove method below unregisters
    // them from it.
    _delegee.j(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _delegee.N(listener);
  }

  public ViewContainer getViewContainer()
  {
    return (ViewContainer) GraphBase.wrap(_delegee.j_10(), ViewContainer.class);
  }

  public void updateSelectionState()
  {
    _delegee.j_12();
  }

  public boolean isSelectionStateObserverEnabled()
  {
    return _delegee.N_4();
  }

  public void setSelectionStateObserverEnabled(boolean selectionStateObserverEnabled)
  {
    _delegee.j(selectionStateObserverEnabled);
  }
}
