/*
 * Orders objects by the Integer their key maps to in the route search's order map; an object whose
 * key has no entry fails when the null is unboxed.
 */
package app.layout2;

import app.util.DoubleCompare;

import java.util.Comparator;

final class KeyOrderComparator implements Comparator {
  private final RouteSearch routeSearch;
  KeyOrderComparator(RouteSearch routeSearch) {
    this.routeSearch = routeSearch;
  }
  public int compare(Object obj1, Object obj2) {
    return DoubleCompare.compare(((Integer)routeSearch.state.orderMap.get(routeSearch.keyOf(obj1))).intValue(),
        ((Integer)routeSearch.state.orderMap.get(routeSearch.keyOf(obj2))).intValue());
  }
}
