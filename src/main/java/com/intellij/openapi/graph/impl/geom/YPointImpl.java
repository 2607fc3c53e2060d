/*
 * Exposes a library point through the YPoint interface; both coordinates are read from the delegee
 * on every call and nothing is cached here.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.YPoint;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.w;

/**
 * Adapter over a point delegee of type w.
 */
public class YPointImpl extends GraphBase implements YPoint
{
  private final w _delegee;

  public YPointImpl(final w delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public double getX()
  {
    return _delegee.getX();
  }

  public double getY()
  {
    return _delegee.getY();
  }
}
