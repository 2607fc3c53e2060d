/*
 * A layout stage set by four flags (sketch, automatic port candidates, replacing port constraints,
 * empty groups), a Layouter for inter edges with a key object for them, and a
 * GroupBoundsCalculator. Every setting has both a getter and a setter.
 */
package com.intellij.openapi.graph.layout.grouping;

import com.intellij.openapi.graph.layout.AbstractLayoutStage;
import com.intellij.openapi.graph.layout.Layouter;

public interface RecursiveGroupLayouter extends AbstractLayoutStage
{
  boolean isConsiderSketchEnabled();
  void setConsiderSketchEnabled(boolean b);
  boolean isAutoAssignPortCandidatesEnabled();
  void setAutoAssignPortCandidatesEnabled(boolean b);
  boolean isReplacingPortConstraintsEnabled();
  void setReplacingPortConstraintsEnabled(boolean b);
  boolean isConsiderEmptyGroupsEnabled();
  void setConsiderEmptyGroupsEnabled(boolean b);
  Layouter getInterEdgeRouter();
  void setInterEdgeRouter(Layouter router);
  Object getInterEdgesDpKey();
  void setInterEdgesDpKey(Object dpKey);
  GroupBoundsCalculator getGroupBoundsCalculator();
  void setGroupBoundsCalculator(GroupBoundsCalculator groupBoundsCalculator);
}
