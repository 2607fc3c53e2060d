// Stand-in for the graph library's AbstractLayoutStage (obfuscated j.q.jf): holds the core layouter it runs.
package j.q;

public class jf implements f {
  private jE coreLayouter;

  public void j(jE v) {
    coreLayouter = v;
  }

  public jE j() {
    return coreLayouter;
  }

  public boolean canLayout(NU graph) {
    return coreLayouter == null || coreLayouter.canLayout(graph);
  }

  public void doLayout(NU graph) {
    if (coreLayouter != null) coreLayouter.doLayout(graph);
  }
}
