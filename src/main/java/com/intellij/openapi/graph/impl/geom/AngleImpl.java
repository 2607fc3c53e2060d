/*
 * Holds a c instance and passes it to GraphBase, adding no methods of its own.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.Angle;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.c;

public class AngleImpl extends GraphBase implements Angle
{
  private final c _delegee;

  public AngleImpl(final c delegee)
  {
    super(delegee);
    _delegee = delegee;
  }
}
