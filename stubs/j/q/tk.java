// Stand-in for the graph library's ComponentPartitionPlacer (obfuscated j.q.tk).
package j.q;

import j.t.i;

public class tk extends NL {
  private jt componentLayouter;

  public void j(NU a, i b, i c) {
    throw new UnsupportedOperationException();
  }

  public jt j() {
    return componentLayouter;
  }

  public void j(jt v) {
    componentLayouter = v;
  }
}
