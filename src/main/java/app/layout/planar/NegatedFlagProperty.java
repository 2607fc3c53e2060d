/*
 * Turns the EdgeContext flag map into integers with the flag inverted: 1 for unflagged keys and 0
 * for flagged ones.
 */
package app.layout.planar;

import app.util.ValueMap;

class NegatedFlagProperty
  extends ValueMap
{
  private final EdgeContext context;
  
  NegatedFlagProperty(EdgeContext context)
  {
    this.context = context;
  }
  
  public int getInt(Object key)
  {
    return EdgeContext.flagsOf(context).getBool(key) ? 0 : 1;
  }
}
