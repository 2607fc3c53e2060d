/*
 * Keeps a g instance and hands it to GraphBase, defining no methods of its own.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.Geom;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.g;

public class GeomImpl extends GraphBase implements Geom
{
  private final g _delegee;

  public GeomImpl(final g delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
