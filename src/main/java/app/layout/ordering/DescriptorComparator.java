/*
 * Orders keys by the values descriptorMap holds for them, using the natural ordering of the first
 * key's value. If the first key has no mapped value, compare throws NullPointerException.
 */
package app.layout.ordering;

import java.util.Comparator;
import java.util.Map;

class DescriptorComparator implements Comparator
{
  private final Map descriptorMap;
  private final NumberOrder outer;


  DescriptorComparator( NumberOrder outer, Map descriptorMap )
  {
    this.outer = outer;
    this.descriptorMap = descriptorMap;
  }

  public int compare( Object o1, Object o2 )
  {
    return ( (Comparable)descriptorMap.get( o1 ) ).compareTo( descriptorMap.get( o2 ) );
  }
}
