/*
 * A Layouter wrapping a replaceable core Layouter, with switches to adopt edge groups, port
 * constraints and selection, and an Object key for selected edges.
 */
package com.intellij.openapi.graph.layout;

public interface BendConverter extends Layouter
{
  Layouter getCoreLayouter();
  void setCoreLayouter(Layouter coreLayouter);
  boolean isAdoptEdgeGroupsEnabled();
  void setAdoptEdgeGroupsEnabled(boolean enabled);
  boolean isAdoptPortConstraintsEnabled();
  void setAdoptPortConstraintsEnabled(boolean enabled);
  boolean isAdoptSelectionEnabled();
  void setAdoptSelectionEnabled(boolean enabled);
  Object getSelectedEdgesDpKey();
  void setSelectedEdgesDpKey(Object key);
}
