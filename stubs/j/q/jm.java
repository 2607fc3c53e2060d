// Stand-in for the graph library's EdgeBetweennessPartitionFinder (obfuscated j.q.jm).
package j.q;

public class jm extends t_ {
  private int maximumPartitionCount;
  private int minimumPartitionCount;

  public int N() {
    return maximumPartitionCount;
  }

  public void j(int v) {
    maximumPartitionCount = v;
  }

  public int j() {
    return minimumPartitionCount;
  }

  public void N(int v) {
    minimumPartitionCount = v;
  }
}
