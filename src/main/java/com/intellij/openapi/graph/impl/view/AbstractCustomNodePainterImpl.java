package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.AbstractCustomNodePainter;

/**
 * Base of the adapters over the library's custom node painters.
 */
public abstract class AbstractCustomNodePainterImpl extends GraphBase implements AbstractCustomNodePainter
{
  /**
   * This class accepts a delegee of any type and keeps no typed copy, so only GraphBase holds it.
   */
  public AbstractCustomNodePainterImpl(final Object delegee)
  {
    super(delegee);
  }
}
