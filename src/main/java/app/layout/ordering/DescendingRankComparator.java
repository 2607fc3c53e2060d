/*
 * Sorts RankedEntry objects from highest to lowest rank and returns 0 for equal ranks. Instances
 * can be created only through the tagged constructor.
 */
package app.layout.ordering;

import java.util.Comparator;

final class DescendingRankComparator implements Comparator
{
  private DescendingRankComparator()
  {
  }

  public int compare( Object o1, Object o2 )
  {
    RankedEntry f = (RankedEntry)o1;
    RankedEntry f2 = (RankedEntry)o2;

    if ( f.getRank() > f2.getRank() )
      return -1;
    else if ( f.getRank() < f2.getRank() )
      return 1;
    else
      return 0;
  }

  DescendingRankComparator( RankComparatorTag tag )
  {
    this();
  }
}
