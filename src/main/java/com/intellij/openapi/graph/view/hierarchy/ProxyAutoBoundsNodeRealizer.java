/*
 * Extends ProxyShapeNodeRealizer with auto-bounds settings and createCopy, which takes a realizer.
 * The settings are an on/off flag, insets set from AWT Insets or YInsets but read back as YInsets,
 * the minimal auto bounds as a rectangle, and minimum and maximum sizes.
 */
package com.intellij.openapi.graph.view.hierarchy;

import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.geom.YInsets;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.ProxyShapeNodeRealizer;
import java.awt.Insets;
import java.awt.geom.Rectangle2D;

public interface ProxyAutoBoundsNodeRealizer extends ProxyShapeNodeRealizer
{
  NodeRealizer createCopy(NodeRealizer realizer);
  YInsets getAutoBoundsInsets();
  void setAutoBoundsInsets(Insets insets);
  void setAutoBoundsInsets(YInsets insets);
  boolean isAutoBoundsEnabled();
  void setAutoBoundsEnabled(boolean enabled);
  Rectangle2D getMinimalAutoBounds();
  YDimension getMinimumSize();
  YDimension getMaximumSize();
}
