/*
 * Comparable pair of guide ends carrying a weight, where items order by weight through
 * DoubleCompare.
 */
package app.editor;

import app.util.DoubleCompare;

final class WeightedItem
    implements Comparable {
  final double weight;
  private final GuideEnd source;
  private final GuideEnd target;

  public int compareTo(Object obj){
    return DoubleCompare.compare(this.weight, ((WeightedItem)obj).weight);
  }

  protected WeightedItem(double weight, GuideEnd source, GuideEnd target){
    this.weight = weight;
    this.source = source;
    this.target = target;
  }

  /**
   * Always returns null.
   */
  public Paintable getSource() {
      return null;
  }

  /**
   * Builds an OffsetPainterFactory for this item at 0.5, passing the flag and this item's weight.
   */
  public SnapConstraint createEdgeView(boolean weighted) {
          return new OffsetPainterFactory(this,0.5, null,
                                   weighted,weight,null);
  }

  /**
   * Static accessors give other classes in the package access to the private ends.
   */
  static GuideEnd targetOf(WeightedItem e) {return e.target;}
  static GuideEnd sourceOf(WeightedItem e) {return e.source;}
}
