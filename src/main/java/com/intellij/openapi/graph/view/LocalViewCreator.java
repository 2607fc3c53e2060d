/*
 * Pairs a model graph with a view graph made with a Layouter, and maps nodes and edges between the
 * two in both directions. updateViewGraph refreshes the view graph. AbstractLocalViewCreator adds
 * a name, an element type, sets of focus nodes and focus edges, single-focus and trigger delay
 * settings, a selection trigger and a hover trigger mode. The nested subtypes (edge group,
 * neighborhood, source and target) and the option interfaces choose which elements the local view
 * holds.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.layout.Layouter;
import java.util.Iterator;

public interface LocalViewCreator
{
  Layouter getLayouter();
  void setLayouter(Layouter _layouter);
  void updateViewGraph();
  Graph2D getModel();
  Graph2D getViewGraph();
  /**
   * getModelNode maps a view node to its model node and getViewNode goes the other way; the edge
   * pair works the same for edges.
   */
  Node getModelNode(Node _node);
  Node getViewNode(Node _node);
  Edge getModelEdge(Edge _edge);
  Edge getViewEdge(Edge _edge);

  interface AbstractLocalViewCreator extends LocalViewCreator
  {
    String getName();
    void setName(String name);
    byte getElementType();
    boolean isSingleFocus();
    void setSingleFocus(boolean focus);
    int getTriggerDelay();
    void setTriggerDelay(int delay);
    /**
     * Focus edges and focus nodes are separate sets, each with add, remove, membership test, clear
     * and an Iterator.
     */
    void addFocusEdge(Edge _edge);
    void removeFocusEdge(Edge _edge);
    boolean isFocusEdge(Edge _edge);
    void clearFocusEdges();
    Iterator focusEdges();
    void addFocusNode(Node _node);
    void removeFocusNode(Node _node);
    boolean isFocusNode(Node _node);
    void clearFocusNodes();
    Iterator focusNodes();
    /**
     * The selection trigger is added and removed as a pair; createHoverTrigger instead returns a
     * ViewMode for the caller to install.
     */
    void addSelectionTrigger();
    void removeSelectionTrigger();
    ViewMode createHoverTrigger();
  }

  interface AncestorGroups
  {
    boolean isIncludeFocusNodes();
    void setIncludeFocusNodes(boolean include);
  }

  interface CommonParentGroup
  {
    boolean isIncludeDescendants();
    void setIncludeDescendants(boolean include);
  }

  interface EdgeGroup extends AbstractLocalViewCreator
  {
    /**
     * Values for setGroupByPolicy, numbered from 0 to 3.
     */
    byte GROUP_BY_SOURCE = 0;
    byte GROUP_BY_TARGET = 1;
    byte GROUP_BY_SOURCE_OR_TARGET = 2;
    byte GROUP_BY_SOURCE_AND_TARGET = 3;

    boolean isGroupByIdEnabled();
    void setGroupByIdEnabled(boolean enabled);
    byte getGroupByPolicy();
    void setGroupByPolicy(byte policy);
    Object getSourceGroupidKey();
    void setSourceGroupidKey(Object key);
    Object getTargetGroupidKey();
    void setTargetGroupidKey(Object key);
  }

  interface FolderContents
  {
    byte getFolderPolicy();
    void setFolderPolicy(byte policy);
    boolean isInnerGraphBindingAllowed();
    void setInnerGraphBindingAllowed(boolean allowed);
  }

  interface Neighborhood extends AbstractLocalViewCreator
  {
    /**
     * Neighborhood types 0 to 2 are values for setNeighborhoodType, while
     * EDGE_POLICY_INDUCED_SUBGRAPH, also 0, is for setEdgePolicy, so the same number means
     * different things in the two settings.
     */
    byte NEIGHBORHOOD_TYPE_PREDECESSORS = 0;
    byte NEIGHBORHOOD_TYPE_SUCCESSORS = 1;
    byte NEIGHBORHOOD_TYPE_NEIGHBORS = 2;
    byte EDGE_POLICY_INDUCED_SUBGRAPH = 0;

    /**
     * The maximum graph distance is an int count of steps from the focus.
     */
    int getMaximumGraphDistance();
    void setMaximumGraphDistance(int distance);
    byte getNeighborhoodType();
    void setNeighborhoodType(byte type);
    byte getEdgePolicy();
    void setEdgePolicy(byte policy);
    boolean isHierarchyAware();
    void setHierarchyAware(boolean aware);
    int getFocusedFolderPolicy();
    void setFocusedFolderPolicy(int policy);
  }

  interface SourceAndTarget extends AbstractLocalViewCreator
  {
    boolean isHierarchyAware();
    void setHierarchyAware(boolean aware);
  }
}
