/*
 * Orders edges by their position in a fixed NodeSet, so sorting reproduces that set's order. For
 * example, edges at indices 2 and 5 compare as less than. The indexOf results are compared through
 * DoubleCompare.
 */
package app.layout.planar;

import app.reflect.Edge2;
import app.reflect.NodeSet;
import app.util.DoubleCompare;

import java.util.Comparator;

class EdgeOrderComparator2
  implements Comparator
{
  private final NodeSet sortedEdges;
  private final EdgeSorter outer;
  
  EdgeOrderComparator2(EdgeSorter sorter, NodeSet edges)
  {
    outer = sorter;
    sortedEdges = edges;
  }
  
  public int compare(Object first, Object second)
  {
    Edge2 firstEdge = (Edge2)first;
    Edge2 secondEdge = (Edge2)second;
    return DoubleCompare.compare(sortedEdges.indexOf(firstEdge), sortedEdges.indexOf(secondEdge));
  }
}
