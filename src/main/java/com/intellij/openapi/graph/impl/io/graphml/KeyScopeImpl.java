package com.intellij.openapi.graph.impl.io.graphml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.KeyScope;

/**
 * Wraps a delegate scope constant; ordering, naming and text all come from the delegate.
 */
public class KeyScopeImpl extends GraphBase implements KeyScope
{
  private final j.n.j.K _d;

  public KeyScopeImpl(j.n.j.K delegee)
  {
    super(delegee);
    _d = delegee;
  }

  /**
   * Compares this value with the specified value.
   * @param o - The value to compare to.
   */
  public int compareTo(final Object o)
  {
    // Argument is unwrapped first, so comparing with another wrapped constant compares their
    // delegates.
    return _d.compareTo(GraphBase.unwrap(o,Object.class));
  }

  /**
   * Returns the name of this constant.
   */
  public String name()
  {
    return _d.j_4();
  }

  public String toString()
  {
    return _d.toString();
  }
}
