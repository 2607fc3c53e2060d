/*
 * Holds only IntersectionHandler, whose checkIntersection takes two objects.
 */
package com.intellij.openapi.graph.geom;

public interface IntersectionAlgorithm
{
  interface IntersectionHandler
  {
    void checkIntersection(Object o1, Object o2);
  }
}
