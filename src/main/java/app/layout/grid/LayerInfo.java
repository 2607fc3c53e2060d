package app.layout.grid;

/**
 * A row of a layer grid: its size and offset as given (the least allowed) and as computed by the
 * last layout.
 */
public class LayerInfo {
  /**
   * The minimum values are inputs to a layout. The computed values are what the last layout wrote,
   * and stay 0 until a layout sets them.
   */
  private double minimumSize;
  private double minimumOffset;
  private double computedSize;
  private double computedOffset;

  public double getMinimumSize() {
    return minimumSize;
  }

  public void setMinimumSize(double minimumSize) {
    this.minimumSize = minimumSize;
  }

  public double getMinimumOffset() {
    return minimumOffset;
  }

  public void setMinimumOffset(double minimumOffset) {
    this.minimumOffset = minimumOffset;
  }

  public double getComputedSize() {
    return computedSize;
  }

  public void setComputedSize(double computedSize) {
    this.computedSize = computedSize;
  }

  public double getComputedOffset() {
    return computedOffset;
  }

  public void setComputedOffset(double computedOffset) {
    this.computedOffset = computedOffset;
  }
}
