/*
 * Reports the owner delegate's minimum and maximum node sizes as primary and secondary model. It
 * reads the size constraint provider from the owner's configuration on each call. Without a
 * provider the range runs from 0 by 0 up to Double.MAX_VALUE in both dimensions.
 */
package app.editor;

import app.geom.Dimension2;

final class NodeSizeAdapter implements NodeStyle {
  final GenericNodeRealizerDelegate owner;

  public NodeSizeAdapter(GenericNodeRealizerDelegate owner) {
    this.owner = owner;
  }

  public Dimension2 getPrimaryModel() {
    GenericSizeConstraintProviderDelegate scp = owner.configuration.sizeConstraintProvider;
    if (scp != null) {
      return scp.getMinimumSize(owner);
    } else {
      return new Dimension2(0.0, 0.0);
    }
  }

  public Dimension2 getSecondaryModel() {
    GenericSizeConstraintProviderDelegate scp = owner.configuration.sizeConstraintProvider;
    if (scp != null) {
      return scp.getMaximumSize(owner);
    } else {
      return new Dimension2(Double.MAX_VALUE, Double.MAX_VALUE);
    }
  }
}
