// Stand-in for the graph library's PartitionLayouter (obfuscated j.q.je).
package j.q;

public class je extends jf {
  private t_ partitionFinder;
  private NL partitionPlacer;
  private jz interEdgeRouter;

  public boolean canLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  /**
   * This throws here instead of finding partitions, placing them and routing edges between them.
   */
  public void doLayout(NU a) {
    throw new UnsupportedOperationException();
  }

  public t_ j_5() {
    return partitionFinder;
  }

  public void j(t_ v) {
    partitionFinder = v;
  }

  public NL j_6() {
    return partitionPlacer;
  }

  public void j(NL v) {
    partitionPlacer = v;
  }

  public jz j_7() {
    return interEdgeRouter;
  }

  public void j(jz v) {
    interEdgeRouter = v;
  }
}
