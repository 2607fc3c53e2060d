/*
 * Orders nodes by ascending float weight. A Dijkstra argument's weight comes from
 * Dijkstra.weightOf, and any other argument is a NodeHandle whose weight is looked up by index in
 * nodeWeight. A NaN weight compares equal to everything.
 */
package app.layout.ordering;

import app.reflect.NodeHandle;
import java.util.Comparator;

class WeightComparator implements Comparator
{
  private final float[] nodeWeight;
  private final Dijkstra outer;


  WeightComparator( Dijkstra outer, float[] nodeWeight )
  {
    this.outer = outer;
    this.nodeWeight = nodeWeight;
  }

  public int compare( Object o1, Object o2 )
  {
    float w1 = o1 instanceof Dijkstra
                ? Dijkstra.weightOf( (Dijkstra)o1 )
                : nodeWeight[ ( (NodeHandle)o1 ).getIndex() ];
    float w2 = o2 instanceof Dijkstra
                ? Dijkstra.weightOf( (Dijkstra)o2 )
                : nodeWeight[ ( (NodeHandle)o2 ).getIndex() ];

    return w1 < w2 ? -1 : ( w1 > w2 ? 1 : 0 );
  }
}
