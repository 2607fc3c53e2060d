package layout.organic;

/**
 * The force summed on one node during a step; it is also the node's force state between steps.
 */
class ForceVector {
  public double fx;
  public double fy;
  public double fz;

  public void add(ForceVector v) {
    fx += v.fx;
    fy += v.fy;
    fz += v.fz;
  }

  public double magnitude() {
    // Includes fz: the vector (3, 4, 0) gives 5.
    return Math.sqrt(fx * fx + fy * fy + fz * fz);
  }
}
