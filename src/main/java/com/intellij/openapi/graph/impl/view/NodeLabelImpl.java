/*
 * Forwards background and text colour changes from an API node label to the wrapped qS, which is
 * also handed to GraphBase as the wrapped object.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.NodeLabel;

import j.Z.qS;

import java.awt.Color;

/**
 * Adapter over a node label delegee of type qS.
 */
public class NodeLabelImpl extends GraphBase implements NodeLabel
{
  private final qS _delegee;

  public NodeLabelImpl(final qS delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public void setBackgroundColor(final Color color)
  {
    _delegee.setBackgroundColor(color);
  }

  public void setTextColor(final Color color)
  {
    _delegee.setTextColor(color);
  }
}
