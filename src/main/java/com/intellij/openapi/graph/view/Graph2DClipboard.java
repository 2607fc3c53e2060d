/*
 * Graph clipboard: copyToClipBoard takes nodes from a graph through a cursor, and the paste
 * overloads insert them into a target graph, optionally at coordinates and under a parent node,
 * each returning a NodeList. A replaceable CopyFactory does the copying. Swing cut, copy and paste
 * actions, property change listeners and an optional selection state observer connect it to a
 * ViewContainer.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.util.GraphCopier;
import java.beans.PropertyChangeListener;
import javax.swing.Action;

public interface Graph2DClipboard
{
  GraphCopier.CopyFactory getCopyFactory();
  void setCopyFactory(GraphCopier.CopyFactory copyFactory);
  boolean isEmpty();
  boolean isSelectionEmpty();
  void copyToClipBoard(Graph graph, NodeCursor nodes);
  NodeList pasteFromClipBoard(Graph graph, double x, double y);
  NodeList pasteFromClipBoard(Graph graph, Node parent, double x, double y);
  NodeList pasteFromClipBoard(Graph targetGraph);
  NodeList pasteFromClipBoard(Graph targetGraph, Node parent);
  /**
   * The paste target group policy is a byte that is read and written only through this pair.
   */
  byte getPasteTargetGroupPolicy();
  void setPasteTargetGroupPolicy(byte policy);
  Action getCutAction();
  Action getCopyAction();
  Action getPasteAction();
  void addPropertyChangeListener(PropertyChangeListener listener);
  void removePropertyChangeListener(PropertyChangeListener listener);
  ViewContainer getViewContainer();
  /**
   * updateSelectionState can be called by hand, and the observer flag switches the automatic
   * selection tracking on or off.
   */
  void updateSelectionState();
  boolean isSelectionStateObserverEnabled();
  void setSelectionStateObserverEnabled(boolean selectionStateObserverEnabled);
}
