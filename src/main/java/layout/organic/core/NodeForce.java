package layout.organic.core;

/**
 * The bounds of the share of its force a node follows in a step: at least lower, at most upper.
 */
public class NodeForce {
  /**
   * By default the node follows its whole force: lower 0, upper 1.
   */
  private double lower = 0;
  private double upper = 1;

  public void setLower(double lower) {
    this.lower = lower;
  }

  public double getUpper() {
    return upper;
  }

  public void setUpper(double upper) {
    this.upper = upper;
  }
}
