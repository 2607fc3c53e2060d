// Stand-in for the graph library's AbstractLayoutStage (obfuscated j.q.jf).
package j.q;

public class jf {
  private jE coreLayouter;

  public void j(jE v) {
    coreLayouter = v;
  }

  public jE j() {
    return coreLayouter;
  }
}
