/*
 * Visits pairs of placement contexts and records them in maps the caller owns. A pair is kept only
 * if both source segments are horizontal or both are vertical, and the two contexts share a source
 * or target key. Pairs whose segments meet at a common endpoint without overlapping are grouped by
 * that point: horizontal pairs in the first map, vertical pairs in the second. Every kept pair
 * also adds both owners to the set for the shared key. Sets are created on first use and only ever
 * added to, so visiting a pair again changes nothing.
 */
package app.mirira;

import app.geom.Geometry;
import app.geom.PairVisitor;
import app.geom.Point2;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Collects pairs of items that share a key into group maps.
 */
class PairCollector implements PairVisitor {

  private final HashMap firstGroups;
  private final HashMap secondGroups;
  private final HashMap keyGroups;

  PairCollector(HashMap firstGroups, HashMap secondGroups, HashMap keyGroups) {
    this.firstGroups = firstGroups;
    this.secondGroups = secondGroups;
    this.keyGroups = keyGroups;
  }

  public void visit(Object o1, Object o2) {
    PlacementContext first = (PlacementContext) o1;
    PlacementContext second = (PlacementContext) o2;

    // only pairs of segments with the same orientation
    Geometry firstEdge = PlacementContext.getSourceBox(first);
    Geometry secondEdge = PlacementContext.getSourceBox(second);

    boolean a1 = RoutingUtil.isHorizontal(firstEdge);
    boolean b1 = RoutingUtil.isHorizontal(secondEdge);
    boolean a2 = RoutingUtil.isVertical(firstEdge);
    boolean b2 = RoutingUtil.isVertical(secondEdge);
    // Rejects the pair unless each segment is horizontal or vertical and the two have the same
    // orientation.
    if (!(a1 || a2) || !(b1 || b2) || !(a1 == b1 || a2 == b2)) {
      return;
    }
    Point2 q1 = firstEdge.getStart();
    Point2 q2 = firstEdge.getEnd();
    Point2 q3 = secondEdge.getStart();
    Point2 q4 = secondEdge.getEnd();

    // Takes the first context's source key if it equals either key of the second context,
    // otherwise its target key under the same test, otherwise null. Example: first with keys A→B
    // and second with keys C→B yield B.
    Object sharedKey = (PlacementContext.getSourceKey(first) != null &&
                        PlacementContext.getSourceKey(first).equals(PlacementContext.getSourceKey(second))
                        || PlacementContext.getSourceKey(first) != null &&
                           PlacementContext.getSourceKey(first).equals(PlacementContext.getTargetKey(second)))
        ? PlacementContext.getSourceKey(first)
        : (PlacementContext.getTargetKey(first) != null &&
           PlacementContext.getTargetKey(first).equals(PlacementContext.getSourceKey(second))
           || PlacementContext.getTargetKey(first) != null &&
              PlacementContext.getTargetKey(first).equals(PlacementContext.getTargetKey(second)))
            ? PlacementContext.getTargetKey(first)
            : null;
    if (sharedKey != null) {
      // find the shared point
      Point2 sharedPoint = null;
      // Overlapping segments get no shared point, but they are still recorded under the shared key
      // below.
      if (!RoutingUtil.overlaps(firstEdge, secondEdge)) {
        // Points are compared with equals, so the endpoints must match exactly; the start point is
        // checked before the end point.
        if (q1.equals(q3) || q1.equals(q4)) {
          sharedPoint = q1;
        } else if (q2.equals(q3) || q2.equals(q4)) {
          sharedPoint = q2;
        }
      }
      // add pairs to map
      if (sharedPoint != null) {
        HashSet curSet;
        // After the orientation filter, a horizontal first segment means both are horizontal, so
        // the pair goes into the first map; vertical pairs go into the second.
        if (a1) {
          if (firstGroups.containsKey(sharedPoint)) {
            curSet = (HashSet) firstGroups.get(sharedPoint);
          } else {
            curSet = new HashSet();
            firstGroups.put(sharedPoint, curSet);
          }
        } else {
          if (secondGroups.containsKey(sharedPoint)) {
            curSet = (HashSet) secondGroups.get(sharedPoint);
          } else {
            curSet = new HashSet();
            secondGroups.put(sharedPoint, curSet);
          }
        }
        curSet.add(first);
        curSet.add(second);
      }
      HashSet keySet;
      if (keyGroups.containsKey(sharedKey)) {
        keySet = (HashSet) keyGroups.get(sharedKey);
      } else {
        keySet = new HashSet();
        keyGroups.put(sharedKey, keySet);
      }
      keySet.add(PlacementContext.getOwner(first));
      keySet.add(PlacementContext.getOwner(second));
    }
  }

}
