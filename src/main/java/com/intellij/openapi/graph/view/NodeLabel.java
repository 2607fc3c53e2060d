/*
 * Declares a node label whose background and text colors can be set.
 */
package com.intellij.openapi.graph.view;

import java.awt.Color;

public interface NodeLabel
{
  void setBackgroundColor(Color color);
  void setTextColor(Color color);
}
