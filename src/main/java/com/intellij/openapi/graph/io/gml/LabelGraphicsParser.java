/*
 * Declares a parser that takes an attribute Map, can reset its item, and commits its values to a
 * YLabel.
 */
package com.intellij.openapi.graph.io.gml;

import com.intellij.openapi.graph.view.YLabel;
import java.util.Map;

public interface LabelGraphicsParser extends ItemParser
{
  void setAttributes(Map _map);
  void resetItem();
  void commitValues(YLabel _yLabel);
}
