/*
 * Holds one node's position, forces and bookkeeping for the organic layout, with the starting x, y
 * and z chosen by the layout kind passed to the constructor.
 */
package layout.organic;

import app.mirira.GraphModelBase;
import app.reflect.PointList;
import app.reflect.NodeHandle;
import app.util.RandomSource;

/**
 * Holds the layout state of a single node.
 */
class OrganicNode
{
  /**
   * Final reference to the node.
   */
  public final NodeHandle node;

  public double dx;
  public double dy;

  public double minDistance;
  public double weight;
  public double x;
  public double y;
  public double z;

  public double radius;
  public double scale;

  public final boolean fixed;
  public ForceVector state;
  public int groupIndex;

  public byte kind;

  public OrganicNode parent;
  public double mass;
  public PointList neighbors;

  public double extent;
  public double xCoordOld;
  public double previousExtent;
  public double energy;

  OrganicNode(
    NodeHandle root,
    double weight,
    boolean fixed,
    double extent,
    int nodeCount,
    RandomSource random,
    GraphModelBase baseGraph,
    byte layoutKind
  )
  {
		node = root;

		minDistance =  0.0001;
    this.fixed = fixed;

    this.weight = weight;
    scale = 1;
    // Half the mean of width and height; a 40x20 node gets a radius of 15.
    radius = (baseGraph.getNodeWidth(root) + baseGraph.getNodeHeight(root)) / 4.;
    this.extent = extent;

    state = new ForceVector();

    switch (layoutKind)
    {
      case 0:
        // Kind 0 scatters nodes in a cube whose half-side grows with the square root of the node
        // count; an extent of 10 with 100 nodes gives 45.
        final double range = 0.45 * extent * Math.sqrt(nodeCount);

        x = random.nextDouble(-range, range);
        y = random.nextDouble(-range, range);
        z = random.nextDouble(-range, range);
        break;

      case 1:
        // Kind 1 starts every node at the origin.
        x = 0;
        y = 0;
        z = 0;
        break;

      default:
        // Any other kind keeps the current center; only fixed nodes get a random depth within 30
        // percent of the extent.
        x = baseGraph.getNodeCenterX(root);
        y = baseGraph.getNodeCenterY(root);
        if (this.fixed)
        {
          z = random.nextDouble(- extent * 0.3, extent * 0.3);
        }
        else
        {
          z = 0;
        }
        break;
    }
  }
}
