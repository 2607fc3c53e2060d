package com.intellij.openapi.graph.view.hierarchy;

import com.intellij.openapi.graph.view.NodeRealizer;

import javax.swing.Icon;

/**
 * The realizer of a group node: icons for its open and closed states, its inner graph shown, its bounds following its
 * members.
 */
public interface GroupNodeRealizer extends NodeRealizer
{
  /**
   * Only setters are declared here; reading these settings back is not part of this interface.
   */
  void setOpenGroupIcon(Icon icon);
  void setClosedGroupIcon(Icon icon);
  void setAutoBoundsEnabled(boolean enabled);
  void setInnerGraphDisplayEnabled(boolean enabled);
}
