/*
 * Compares objects by the int size the map gives them, with the result negated so larger sizes
 * sort first. Example: sizes 3 and 7 give a positive result, which puts 7 first.
 */
package app.mirira;

import app.reflect.TypeSizeMap;
import app.util.DoubleCompare;

import java.util.Comparator;

/**
 * Orders objects by their mapped size, largest first.
 */
class SizeDescComparator implements Comparator
{
  private final TypeSizeMap typeToSize;
  private final TypeOrdering outer;

  SizeDescComparator(TypeOrdering outer, TypeSizeMap typeToSize) {
    this.outer = outer;
    this.typeToSize = typeToSize;
  }

  public int compare(Object o1, Object o2) {
    int i1 = typeToSize.getInt(o1);
    int i2 = typeToSize.getInt(o2);
    return -DoubleCompare.compare(i1, i2);
  }
}
