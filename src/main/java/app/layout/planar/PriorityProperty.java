/*
 * Reports an edge's linker weight unchanged unless it is 1. An edge with weight 1 reports 1000
 * when it is preferred and 1 otherwise, so weight 4 stays 4.
 */
package app.layout.planar;

import app.reflect.Edge2;
import app.util.ValueMap;

class PriorityProperty
  extends ValueMap
{
  private final CycleContext context;
  
  PriorityProperty(CycleContext context)
  {
    this.context = context;
  }
  
  public int getInt(Object key)
  {
    int i = CycleContext.linkerOf(context).getWeight((Edge2)key);
    return i == 1 ? (context.preferredEdges.getBool(key) ? 1000 : 1) : i;
  }
}
