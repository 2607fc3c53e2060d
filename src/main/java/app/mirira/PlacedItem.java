package app.mirira;

import app.geom.Listener;
import app.geom.Label;

/**
 * Implementations of this interface represent a graph item for which a
 * rectangular region is reserved.
 */
public interface PlacedItem {
  /**
   * Returns the label of the item.
   */
  Label getLabel();

  /**
   * Returns the box that is to be occupied by the item.
   */
  Listener getBox();


  /**
   * Returns an arbitrary object representing this item.
   */
  Object getUserData();

  /**
   * Sets an arbitrary object representing this item.
   */
  void setUserData(Object userData);

}
