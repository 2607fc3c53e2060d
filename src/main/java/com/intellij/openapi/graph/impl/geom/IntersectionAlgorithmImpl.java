/*
 * Wraps an f instance as an IntersectionAlgorithm and adds no methods. The nested handler is how
 * intersection checks reach an A instance.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.IntersectionAlgorithm;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.A;
import j.N.f;

public class IntersectionAlgorithmImpl extends GraphBase implements IntersectionAlgorithm
{
  private final f _delegee;

  public IntersectionAlgorithmImpl(final f delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public static class IntersectionHandlerImpl extends GraphBase implements IntersectionHandler
  {
    private final A _delegee;

    public IntersectionHandlerImpl(final A delegee)
    {
      super(delegee);
      _delegee = delegee;
    }

    /**
     * Both objects go through GraphBase.unwrap with Object as the target before reaching the
     * delegee, so any value is accepted.
     */
    public void checkIntersection(Object o1, Object o2)
    {
      _delegee.j((Object) GraphBase.unwrap(o1, Object.class),(Object) GraphBase.unwrap(o2, Object.class));
    }
  }
}
