/*
 * Passes edge label settings to the library label; position, font size and style are forwarded
 * unchanged, so their meaning and valid values are whatever the library label accepts.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.EdgeLabel;

import j.Z.EdgeLabelHandle;

/**
 * Adapter over the library's edge label.
 */
public class EdgeLabelImpl extends GraphBase implements EdgeLabel
{
  private final EdgeLabelHandle _delegee;

  public EdgeLabelImpl(final EdgeLabelHandle delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public void setPosition(final byte position)
  {
    _delegee.setPosition(position);
  }

  public void setFontSize(final int size)
  {
    _delegee.setFontSize(size);
  }

  public void setFontStyle(final int style)
  {
    _delegee.setFontStyle(style);
  }

  public void setLabelModel(final Object model)
  {
    // Model and parameter are unwrapped with Object as the requested type, so any library peer is
    // passed on without a narrower cast.
    _delegee.setLabelModel(GraphBase.unwrap(model, Object.class));
  }

  public void setModelParameter(final Object parameter)
  {
    _delegee.setModelParameter(GraphBase.unwrap(parameter, Object.class));
  }
}
