/*
 * Exposes a port candidate: its direction, fixed state, offsets and cost, plus conversions to port
 * constraints. Every call goes straight to the delegate, and results of constraint type are
 * wrapped as PortConstraint.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortCandidate;
import com.intellij.openapi.graph.layout.PortConstraint;

import j.q.NE;

public class PortCandidateImpl extends GraphBase implements PortCandidate
{
  private final NE _delegee;

  public PortCandidateImpl(final NE delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public boolean isInDirection(final int direction)
  {
    // The direction value is passed through unchanged; its meaning and range are decided by the
    // delegate.
    return _delegee.j(direction);
  }

  public int getDirection()
  {
    return _delegee.j();
  }

  public boolean isFixed()
  {
    return _delegee.j_4();
  }

  public double getXOffset()
  {
    return _delegee.j_5();
  }

  public double getYOffset()
  {
    return _delegee.N();
  }

  public int hashCode()
  {
    // Equality and hashing both come from the delegate, so two wrappers over equal delegates stay
    // consistent in hash-based collections.
    return _delegee.hashCode();
  }

  public PortConstraint toPortConstraint()
  {
    return (PortConstraint) GraphBase.wrap(_delegee.j_7(), PortConstraint.class);
  }

  public PortConstraint toPortConstraintForLayoutOrientation(final byte layoutOrientation)
  {
    return (PortConstraint) GraphBase.wrap(_delegee.j(layoutOrientation), PortConstraint.class);
  }

  public boolean equals(final Object obj)
  {
    // The argument is unwrapped first, so comparing with another wrapper compares the underlying
    // delegates.
    return _delegee.equals(GraphBase.unwrap(obj, Object.class));
  }

  public double getCost()
  {
    return _delegee.t();
  }

  public int getDirectionForLayoutOrientation(final byte layoutOrientation)
  {
    return _delegee.j_8(layoutOrientation);
  }

  public double getXOffsetForLayoutOrientation(final byte layoutOrientation, final int direction)
  {
    // Overload that takes an explicit direction; the single-argument form below uses j_9 instead.
    return _delegee.j(layoutOrientation, direction);
  }

  public double getYOffsetForLayoutOrientation(final byte layoutOrientation, final int direction)
  {
    // The Y variants mirror the X ones but call N overloads, so the two-argument and one-argument
    // forms reach different delegate methods.
    return _delegee.N(layoutOrientation, direction);
  }
  public double getXOffsetForLayoutOrientation(final byte layoutOrientation)
  {
    return _delegee.j_9(layoutOrientation);
  }

  public double getYOffsetForLayoutOrientation(final byte layoutOrientation)
  {
    return _delegee.N(layoutOrientation);
  }

  public String toString()
  {
    return _delegee.toString();
  }
}
