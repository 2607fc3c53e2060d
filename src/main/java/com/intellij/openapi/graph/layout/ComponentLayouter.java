/*
 * Layout stage with settings for preferred layout size, label awareness, component arrangement,
 * grid and component spacing, grouping and a byte style.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.geom.YDimension;

public interface ComponentLayouter extends AbstractLayoutStage
{
  /**
   * The preferred size can be given as width and height or as a YDimension; the getter returns a
   * YDimension.
   */
  void setPreferredLayoutSize(double width, double height);
  void setPreferredLayoutSize(YDimension d);
  YDimension getPreferredLayoutSize();
  void setLabelAwarenessEnabled(boolean enabled);
  boolean isLabelAwarenessEnabled();
  void setComponentArrangementEnabled(boolean enabled);
  boolean isComponentArrangementEnabled();
  double getGridSpacing();
  void setGridSpacing(double gridSpacing);
  double getComponentSpacing();
  void setComponentSpacing(double componentSpacing);
  boolean isGroupingActive();
  void setGroupingActive(boolean groupingActive);
  byte getStyle();
  void setStyle(byte style);
}
