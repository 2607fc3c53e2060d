/*
 * Exposes insets by forwarding to a held a instance. Comparison unwraps the other object before
 * delegating, and hashCode follows the delegee to match.
 */
package com.intellij.openapi.graph.impl.geom;

import com.intellij.openapi.graph.geom.YInsets;
import com.intellij.openapi.graph.impl.GraphBase;

import j.N.a;

import java.awt.Insets;

public class YInsetsImpl extends GraphBase implements YInsets
{
  private final a _delegee;

  public YInsetsImpl(final a delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  /**
   * Unlike the other geometry results, this is returned as a java.awt.Insets straight from the
   * delegee, without going through GraphBase.wrap.
   */
  public Insets toInsets()
  {
    return _delegee.j();
  }

  public boolean equals(Object obj)
  {
    return _delegee.equals((Object) GraphBase.unwrap(obj, Object.class));
  }

  public int hashCode()
  {
    return _delegee.hashCode();
  }

  public String toString()
  {
    return _delegee.toString();
  }
}
