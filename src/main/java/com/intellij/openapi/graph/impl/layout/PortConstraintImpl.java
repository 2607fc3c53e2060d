/*
 * Exposes a port constraint: whether it is strong, its side and per-side queries. Each answer
 * comes straight from the delegate.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortConstraint;

import j.q.tu;

public class PortConstraintImpl extends GraphBase implements PortConstraint
{
  private final tu _delegee;

  public PortConstraintImpl(final tu delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }

  public boolean isStrong()
  {
    return _delegee.N();
  }

  public byte getSide()
  {
    return _delegee.j();
  }


  public boolean isAtNorth()
  {
    // Each side query calls its own delegate method; isAtAnySide is a separate call, not built
    // from the four others.
    return _delegee.h();
  }

  public boolean isAtSouth()
  {
    return _delegee.n();
  }

  public boolean isAtEast()
  {
    return _delegee.t();
  }

  public boolean isAtWest()
  {
    return _delegee.j_4();
  }

  public boolean isAtAnySide()
  {
    return _delegee.q();
  }

  public int hashCode()
  {
    return _delegee.hashCode();
  }

  public boolean equals(final Object obj)
  {
    // The argument is unwrapped first, so a wrapper compared with another wrapper compares their
    // delegates; hashCode above uses the delegate too.
    return _delegee.equals(GraphBase.unwrap(obj, Object.class));
  }

  public String toString()
  {
    return _delegee.toString();
  }
}
