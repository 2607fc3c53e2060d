/*
 * Orders nodes by the position stored at their index in positions, decoding negative entries
 * first. So -1 and 0 both mean position 0, and -3 decodes as -(-3 + 1) = 2.
 */
package app.layout.ordering;

import app.reflect.NodeHandle;
import app.util.DoubleCompare;
import java.util.Comparator;

final class PositionComparator implements Comparator
{
  final int[] positions;


  PositionComparator( int[] positions )
  {
    this.positions = positions;
  }


  public int compare( Object o1, Object o2 )
  {
    int pos1 = positions[ ( (NodeHandle)o1 ).getIndex() ];
    int pos2 = positions[ ( (NodeHandle)o2 ).getIndex() ];

    // negative entries hold a position p as -(p + 1)
    if ( pos1 < 0 )
      pos1 = -( pos1 + 1 );
    if ( pos2 < 0 )
      pos2 = -( pos2 + 1 );

    return DoubleCompare.compare( pos1, pos2 );
  }
}
