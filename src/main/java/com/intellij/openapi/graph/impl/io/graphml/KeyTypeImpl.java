package com.intellij.openapi.graph.impl.io.graphml;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.KeyType;

import j.n.j.o;

/**
 * Wraps a delegate key type constant; ordering, naming and text all come from the delegate.
 */
public class KeyTypeImpl extends GraphBase implements KeyType
{
  private final o _d;

  public KeyTypeImpl(o delegee)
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
    // Argument is unwrapped first, so wrapped and raw constants compare alike.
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
