/*
 * Holds a y instance and hands it to GraphBase, with no methods of its own.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.Triangulator;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.y;

public class TriangulatorImpl extends GraphBase implements Triangulator
{
  private final y _delegee;

  public TriangulatorImpl(final y delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
