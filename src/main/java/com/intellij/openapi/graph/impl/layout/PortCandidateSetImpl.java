/*
 * Adapts a set of port candidates, where each entry pairs a candidate with a connection count.
 * Candidates are unwrapped on add, entries on remove, and createMatcher returns a wrapped matcher
 * that searches the set for an entry fitting an edge.
 */
package com.intellij.openapi.graph.impl.layout;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.PortCandidate;
import com.intellij.openapi.graph.layout.PortCandidateSet;

import j.q.N4;
import j.q.NE;
import j.q.jB;
import j.q.jl;
import j.t.c;

import java.util.Iterator;

public class PortCandidateSetImpl extends GraphBase implements PortCandidateSet
{
  private final jB _delegee;

  public PortCandidateSetImpl(final jB delegee)
  {
    super(delegee);
    this._delegee = delegee;
  }


  public void add(final PortCandidate postCandidate)
  {
    // Single-argument form; the delegate decides the multiplicity when none is given.
    _delegee.j((NE) GraphBase.unwrap(postCandidate, NE.class));
  }

  public void add(final PortCandidate candidate, final int multiplicity)
  {
    // The multiplicity is passed as is, with no range check in this class.
    _delegee.j((NE) GraphBase.unwrap(candidate, NE.class), multiplicity);
  }

  public int getConnectionCount()
  {
    return _delegee.j();
  }

  public void remove(final PortCandidateSet.Entry entry)
  {
    // Takes an entry in its public form and unwraps it before removal.
    _delegee.j((N4) GraphBase.unwrap(entry, N4.class));
  }

  public Iterator getEntries()
  {
    // Unlike the other getters, the iterator is returned without GraphBase.wrap, so it yields
    // whatever element type the delegate produces.
    return _delegee.j_4();
  }

  public PortCandidateSet.CandidateMatcher createMatcher()
  {
    return (PortCandidateSet.CandidateMatcher) GraphBase.wrap(_delegee.j_5(), PortCandidateSet.CandidateMatcher.class);
  }

  /**
   * Read-only view of one set entry: its candidate and its connection count.
   */
  public static class EntryImpl extends GraphBase implements PortCandidateSet.Entry
  {
    private final N4 _delegee;

    public EntryImpl(final N4 delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }

    public PortCandidate getPortCandidate()
    {
      return (PortCandidate) GraphBase.wrap(_delegee.j(), PortCandidate.class);
    }

    public int getConnections()
    {
      return _delegee.j_4();
    }
  }

  /**
   * Matcher adapter; each search result is wrapped as an Entry.
   */
  public static class CandidateMatcherImpl extends GraphBase implements PortCandidateSet.CandidateMatcher
  {
    private final jl _delegee;

    public CandidateMatcherImpl(final jl delegee)
    {
      super(delegee);
      this._delegee = delegee;
    }

    /**
     * The edge is unwrapped before the call; both sensitivities are doubles and multiplicity is an
     * int, passed in this order.
     */
    public PortCandidateSet.Entry findMatchingCandidate(final Edge e, final boolean sourcePort, final double directionSensitivity, final double distanceSensitivity, final int multiplicity)
    {
      return (PortCandidateSet.Entry) GraphBase.wrap(_delegee.j((c) GraphBase.unwrap(e, c.class), sourcePort, directionSensitivity, distanceSensitivity, multiplicity), PortCandidateSet.Entry.class);
    }

    public PortCandidateSet.Entry findMatchingCandidate(final Edge e, final boolean sourcePort, final int distanceSensitivity)
    {
      // The distance sensitivity is an int here, which together with the parameter count selects a
      // different delegate overload than the five-argument form.
      return (PortCandidateSet.Entry) GraphBase.wrap(_delegee.j((c) GraphBase.unwrap(e, c.class), sourcePort, distanceSensitivity), PortCandidateSet.Entry.class);
    }

    public PortCandidateSet.Entry findMatchingCandidate()
    {
      // Form with no arguments, passed straight to the delegate's no-argument j().
      return (PortCandidateSet.Entry) GraphBase.wrap(_delegee.j(), PortCandidateSet.Entry.class);
    }
  }
}
