/*
 * Gives an edge a distance cost: flagged edges cost 1, and any other edge costs 10 plus the
 * linker's weight, so a weight of 3 gives 13.
 */
package app.layout.planar;

import app.mirira.chain.ChainLinker;
import app.reflect.Edge2;
import app.reflect.Mapper;
import app.util.ValueMap;

class DistanceProperty
  extends ValueMap
{
  private final Mapper flags;
  private final ChainLinker context;
  
  public DistanceProperty(Mapper flags, ChainLinker linker)
  {
    this.flags = flags;
    context = linker;
  }
  
  public int getInt(Object key)
  {
    return flags.getBool(key) ? 1 : 10 + context.getWeight((Edge2)key);
  }
}
