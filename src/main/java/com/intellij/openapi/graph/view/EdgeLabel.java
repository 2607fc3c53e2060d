package com.intellij.openapi.graph.view;

/**
 * A label of an edge: its text and font, and its place given by a label model and the model's parameter.
 */
public interface EdgeLabel
{
  /**
   * Byte values for setPosition.
   */
  byte TWO_POS = 1;
  byte HEAD = 2;

  void setPosition(byte position);
  void setFontSize(int size);
  void setFontStyle(int style);
  void setLabelModel(Object model);
  void setModelParameter(Object parameter);
}
