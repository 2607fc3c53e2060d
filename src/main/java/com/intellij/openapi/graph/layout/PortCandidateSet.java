/*
 * Collects port candidates, each added once or with an int multiplicity, and exposes them as Entry
 * objects carrying the candidate and its connection count. A CandidateMatcher from createMatcher
 * looks up an Entry for an edge end, and its fullest overload takes sensitivity and multiplicity
 * arguments.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Edge;
import java.util.Iterator;

public interface PortCandidateSet
{
  void add(PortCandidate postCandidate);
  void add(PortCandidate candidate, int multiplicity);
  int getConnectionCount();
  void remove(PortCandidateSet.Entry entry);
  Iterator getEntries();
  PortCandidateSet.CandidateMatcher createMatcher();

  interface Entry
  {
    PortCandidate getPortCandidate();
    int getConnections();
  }

  interface CandidateMatcher
  {
    PortCandidateSet.Entry findMatchingCandidate(Edge e, boolean sourcePort, double directionSensitivity, double distanceSensitivity, int multiplicity);
    PortCandidateSet.Entry findMatchingCandidate(Edge e, boolean sourcePort, int distanceSensitivity);
    PortCandidateSet.Entry findMatchingCandidate();
  }
}
