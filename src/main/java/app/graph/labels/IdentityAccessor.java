/*
 * A ValueMap whose get returns its argument unchanged, so each key is its own value.
 */
package app.graph.labels;

import app.util.ValueMap;

class IdentityAccessor extends ValueMap {
  IdentityAccessor(RouteHelper enclosingInstance) {
    this.owner = enclosingInstance;
  }
  public Object get(Object key_) {
    return key_;
  }
  private final RouteHelper owner;
}
