/*
 * Orders edges by where they end, for sorting edges. For an edge whose target has a negative entry
 * in weights, the source of a neighbouring in-edge of that target stands in, and ties go through
 * the side and depth comparators. For ordinary targets, ties go to flagComparator, then
 * tieBreaker, then edge ids. Of the comparators, only tieBreaker can be replaced after
 * construction.
 */
package app.layout.ordering;

import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.util.DoubleCompare;
import app.util.Orderable;
import java.util.Comparator;

final class CompositeComparator implements Comparator, Orderable
{
  private final Comparator primaryComparator;
  private final Comparator nodeComparator;
  private final Comparator sideComparator;
  private final Comparator depthComparator;
  private final Comparator flagComparator;
  private Comparator tieBreaker;
  private final int[] weights;


  CompositeComparator( int[] weights, Comparator primaryComparator, Comparator nodeComparator, Comparator sideComparator, Comparator depthComparator, Comparator flagComparator, Comparator tieBreaker )
  {
    this.weights = weights;
    this.primaryComparator = primaryComparator;
    this.nodeComparator = nodeComparator;
    this.sideComparator = sideComparator;
    this.depthComparator = depthComparator;
    this.tieBreaker = tieBreaker;
    this.flagComparator = flagComparator;
  }


  Comparator getTieBreaker()
  {
    return tieBreaker;
  }


  void setTieBreaker( Comparator comparator )
  {
    this.tieBreaker = comparator;
  }

  public int compare( Object o1, Object o2 )
  {
    Edge2 e1 = (Edge2)o1;
    Edge2 e2 = (Edge2)o2;

    NodeHandle src1 = e1.getSource();
    NodeHandle src2 = e2.getSource();

    NodeHandle n0E2 = e1.getTarget();
    NodeHandle n1E2 = e2.getTarget();

    if ( weights[ n0E2.getIndex() ] < 0 )
    {
      // The neighbour is the target's next in-edge, or its previous one when there is no next, so
      // the target needs a second in-edge for m1 to exist.
      Edge2 m1 = e1.nextInEdge() == null
                  ? e1.prevInEdge()
                  : e1.nextInEdge();
      NodeHandle m10 = m1.getSource();

      if ( weights[ n1E2.getIndex() ] < 0 )
      {
        Edge2 m2 = e2.nextInEdge() == null
                    ? e2.prevInEdge()
                    : e2.nextInEdge();
        NodeHandle n01 = m2.getSource();

        int result0 = nodeComparator.compare( src1, m10 );
        int result1 = nodeComparator.compare( src2, n01 );

        // If e1's source lies before its neighbour (result0 < 0) and e2's lies after (result1 >
        // 0), e1 sorts after e2. If result0 >= 0 and result1 < 0, e1 sorts before. Any other mix
        // falls through to the order of the neighbours, taken as n01 against m10.
        if ( result0 < 0 )
        {
          if ( result1 > 0 )
          {
            return 1;
          }
        }
        else if ( result1 < 0 )
        {
          return -1;
        }

        int resultN = nodeComparator.compare( n01, m10 );

        if ( resultN == 0 )
        {
          int compareSides = sideComparator.compare( m2, m1 );

          if ( compareSides == 0 )
          {
            int compareDepth = depthComparator.compare( m2, m1 );

            if ( compareDepth == 0 )
            {
              // Last resort: compare target indices, with the sign flipped when result0 is
              // negative and a result of 0 when result0 is 0.
              return DoubleCompare.compare( n0E2.getIndex(), n1E2.getIndex() ) * result0;
            }
            return compareDepth;
          }
          return compareSides;
        }
        return resultN;
      }
      return nodeComparator.compare( m10, src1 );
    }
    else if ( weights[ n1E2.getIndex() ] < 0 )
    {
      NodeHandle node = e2.nextInEdge() == null
                    ? e2.prevInEdge().getSource()
                    : e2.nextInEdge().getSource();
      return nodeComparator.compare( src2, node );
    }
    else
    {
      int dtTgt = nodeComparator.compare( n0E2, n1E2 );

      if ( dtTgt == 0 )
      {
        int dtFlags = flagComparator.compare( e1, e2 );

        if ( dtFlags == 0 )
        {
          int dtCompl = tieBreaker.compare( e1, e2 );

          // The id comparison ends at 0 only when both ids match.
          if ( dtCompl == 0 )
            return DoubleCompare.compare( e1.getId(), e2.getId() );

          return dtCompl;
        }
        return dtFlags;
      }
      return dtTgt;
    }
  }
}
