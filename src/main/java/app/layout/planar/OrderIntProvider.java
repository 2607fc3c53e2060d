package app.layout.planar;

import app.reflect.Edge2;
import app.util.ValueMap;

/**
 * <p>Provides the edge orders of an EdgeOrderAssigner as int values.</p>
 *
 */
class OrderIntProvider extends ValueMap {
  private final EdgeOrderAssigner owner;


  OrderIntProvider(EdgeOrderAssigner owner) {
    this.owner = owner;

  }

  /**
   * Reads owner on every call, so later order changes show through.
   */
  public int getInt(Object otherData) {
    return owner.getOrder((Edge2) otherData);
  }
}
