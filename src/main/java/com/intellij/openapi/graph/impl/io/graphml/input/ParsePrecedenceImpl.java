/*
 * Presents a delegee precedence value of type o as ParsePrecedence, forwarding toString, name and
 * compareTo to it.
 */
package com.intellij.openapi.graph.impl.io.graphml.input;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.graphml.input.ParsePrecedence;

import j.n.j.t.o;

public class ParsePrecedenceImpl extends GraphBase implements ParsePrecedence
{
  private final o _delegee;

  public ParsePrecedenceImpl(final o delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public String toString()
  {
    return this._delegee.toString();
  }

  public String name()
  {
    return this._delegee.j();
  }

  /**
   * The other operand goes through GraphBase.unwrap before the comparison, and the delegee's
   * result is returned as is. The ordering is therefore whatever the delegee defines.
   */
  public int compareTo(java.lang.Object _other)
  {
    return this._delegee.compareTo((java.lang.Object) GraphBase.unwrap(_other, Object.class));
  }
}
