/*
 * Wraps an L instance as a PlaneObject whose one query is its bounding box. The box is fetched
 * from the delegee and wrapped as a YRectangle on each call.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.PlaneObject;
import com.intellij.openapi.graph.geom.YRectangle;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.L;

public class PlaneObjectImpl extends GraphBase implements PlaneObject
{
  private final L _delegee;

  public PlaneObjectImpl(final L delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public YRectangle getBoundingBox()
  {
    return (YRectangle) GraphBase.wrap(_delegee.j(),YRectangle.class);
  }
}
