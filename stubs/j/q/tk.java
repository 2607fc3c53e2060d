// Stand-in for the graph library's ComponentPartitionPlacer (obfuscated j.q.tk).
package j.q;

public class tk extends NL {
  private jt componentLayouter;

  public jt j() {
    return componentLayouter;
  }

  public void j(jt v) {
    componentLayouter = v;
  }
}
