package app.mirira;

public interface CostFunction {
  /**
  * Returns the cost for the given item.
  * @param mapenit the item
  */
  double cost(MapItem mapenit);

}
