// Stand-in for the graph library's CandidateMatcher (obfuscated j.q.jl).
package j.q;

import j.t.c;

public class jl {
  public Object j(c a, boolean b, double c, double d, int e) {
    throw new UnsupportedOperationException();
  }

  public Object j(c a, boolean b, int c) {
    throw new UnsupportedOperationException();
  }

  public Object j() {
    throw new UnsupportedOperationException();
  }
}
