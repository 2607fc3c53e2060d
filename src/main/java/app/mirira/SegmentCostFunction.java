/*
 * Costs a map item by the sides of its owning line feature, weighed against the ratio in its
 * RoutingInfo.
 */
package app.mirira;

public class SegmentCostFunction implements CostFunction {
  public double cost(MapItem gprta) {
    Object gli = gprta.getOwner();
    if (!(gli instanceof LineFeature)) {
      // Items not owned by a line feature cost 1; items without a RoutingInfo in their user data
      // cost 0.9.
      return 1;
    }
    LineFeature lf = (LineFeature) gli;
    EdgeSides gli2 = lf.getSides();
    Object obj = gprta.getUserData();
    RoutingInfo bps = obj instanceof RoutingInfo ? (RoutingInfo) obj : null;
    if (bps == null) {
      return .9d;
    }
    // Source side alone costs 1 - ratio, target side alone costs ratio, and any other combination
    // costs 0.5 + |0.5 - ratio|. With ratio 0.2 these are 0.8, 0.2 and 0.8.
    if (gli2.isSourceSide() && !gli2.isCenter() && !gli2.isTargetSide()) {
      return 1 - bps.getRatio();
    } else if (gli2.isTargetSide() && !gli2.isSourceSide() && !gli2.isCenter()) {
      return bps.getRatio();
    }
    return .5 + Math.abs(.5 - bps.getRatio());
  }
}
