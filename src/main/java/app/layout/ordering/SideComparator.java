/*
 * Orders edges by how far the target side turns from the source side, counted modulo 4 from the
 * sides SideModel reports. Ties fall back to the source side.
 */
package app.layout.ordering;

import app.reflect.Edge2;
import app.util.DoubleCompare;
import java.util.Comparator;

final class SideComparator implements Comparator
{
  private final SideModel outer;
  private final int[] sideOrder;


  private SideComparator( SideModel outer )
  {
    this.outer = outer;
    // Rank per difference: 0, 1 and 3 rank 0 and 2 ranks 1, so edges with difference 2 sort after
    // all others.
    this.sideOrder = new int[]{ 0, 0, 1, 0 };
  }


  public int compare( Object o1, Object o2 )
  {
    int sfrom1 = outer.getSide( (Edge2)o1, true );
    int sfrom2 = outer.getSide( (Edge2)o2, true );
    int sto1 = outer.getSide( (Edge2)o1, false );
    int sto2 = outer.getSide( (Edge2)o2, false );

    // difference of target and source side, modulo 4
    int diff = 4 + sto1 - sfrom1 & 3;
    int diff2 = 4 + sto2 - sfrom2 & 3;

    if ( diff == 2 && diff2 == 2 )
    {
      // Arguments are reversed, so the edge with the larger smaller side comes first. For example,
      // sides 1→3 against 0→2 gives minimums 1 and 0, and the first edge sorts first.
      return DoubleCompare.compare( Math.min( sfrom2, sto2 ), Math.min( sfrom1, sto1 ) );
    }
    else
    {
      int order1 = sideOrder[ diff ];
      int order2 = sideOrder[ diff2 ];

      if ( order1 == order2 )
        return DoubleCompare.compare( sfrom1, sfrom2 );
      else
        return DoubleCompare.compare( order1, order2 );
    }
  }


  SideComparator( SideModel outer, SideComparatorTag tag )
  {
    this( outer );
  }
}
