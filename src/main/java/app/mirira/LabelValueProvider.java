/*
 * Answers value queries for edges with the entry stored for that edge in the outer layout's label
 * map, and returns null for every other item.
 */
package app.mirira;

import app.reflect.Edge2;
import app.reflect.Mapper;

/**
 * Provides the values the outer layout stores for edges.
 */
class LabelValueProvider extends ItemValueProvider
{
  private final EdgeLabelLayout outer;

  LabelValueProvider(EdgeLabelLayout outer, Mapper edgeIndicator) {
    super(outer, edgeIndicator);
    this.outer = outer;
  }

  Object value(Object modelItem) {
    if (modelItem instanceof Edge2) {
      Edge2 e = (Edge2) modelItem;
      return EdgeLabelLayout.labelsOf(outer).get(e);
    }
    else return null;
  }

}
