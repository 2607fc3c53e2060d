/*
 * Declares the settings for configuring a Graph2DView: scaling factor, margin, clip and size types
 * held as byte codes, custom width and height, and the view and graph it works on.
 */
package com.intellij.openapi.graph.io;

import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;

public interface ViewPortConfigurator
{
  void configure(Graph2DView v);
  void setScalingFactor(double factor);
  double getScalingFactor();
  void setMargin(int margin);
  int getMargin();
  void setClipType(byte clipType);
  byte getClipType();
  void setSizeType(byte sizeType);
  byte getSizeType();
  void setCustomWidth(int customWidth);
  int getCustomWidth();
  void setCustomHeight(int customHeight);
  int getCustomHeight();
  void setGraph2DView(Graph2DView value);
  void setGraph2D(Graph2D value);
  Graph2D getGraph2D();
  Graph2DView getGraph2DView();
}
