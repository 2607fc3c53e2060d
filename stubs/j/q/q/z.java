// Stand-in for the graph library's DelegatingNodePlacer (obfuscated j.q.q.z): hands the upper-left and lower-right
// parts of a subtree to the two placers it is made with.
package j.q.q;

public class z extends c {
  private final c upperLeft;
  private final c lowerRight;
  private byte orientation;

  public z(c upperLeft, c lowerRight) {
    this.upperLeft = upperLeft;
    this.lowerRight = lowerRight;
  }

  public void j_8(byte v) {
    orientation = v;
  }

  public byte j_9() {
    return orientation;
  }

  public c N_4() {
    return lowerRight;
  }

  public c j_10() {
    return upperLeft;
  }
}
