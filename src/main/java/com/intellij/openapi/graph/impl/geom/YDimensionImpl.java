/*
 * Exposes a width and height pair by forwarding to a held m instance. equals, hashCode and
 * compareTo all act on the delegee, and other objects are unwrapped before comparison, so two
 * wrappers around equal m values compare as equal.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.YDimension;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.m;

public class YDimensionImpl extends GraphBase implements YDimension
{
  private final m _delegee;

  public YDimensionImpl(final m delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  public double getWidth()
  {
    return _delegee.j_4();
  }

  public double getHeight()
  {
    return _delegee.N();
  }

  public boolean equals(Object obj)
  {
    return _delegee.equals((Object) GraphBase.unwrap(obj, Object.class));
  }

  /**
   * Delegating keeps the hash in step with the unwrapping equals.
   */
  public int hashCode()
  {
    return _delegee.hashCode();
  }

  public String toString()
  {
    return _delegee.toString();
  }

  public int compareTo(Object o)
  {
    return _delegee.compareTo((Object) GraphBase.unwrap(o, Object.class));
  }
}
