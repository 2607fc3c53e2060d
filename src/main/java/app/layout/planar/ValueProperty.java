/*
 * Gives each edge the size of its parallel-edge group from the CycleBreaker: 1 plus the number of
 * edges hidden behind it.
 */
package app.layout.planar;

import app.reflect.Edge2;
import app.util.ValueMap;

class ValueProperty
  extends ValueMap
{
  private final CycleContext context;
  
  ValueProperty(CycleContext context)
  {
    this.context = context;
  }
  
  public int getInt(Object key)
  {
    return CycleContext.cycleBreakerOf(context).countGroupSize((Edge2)key);
  }
}
