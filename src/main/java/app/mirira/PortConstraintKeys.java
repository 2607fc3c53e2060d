package app.mirira;

/**
 * Keys under which port constraint data is registered at a graph.
 */
public interface PortConstraintKeys
{
  /**
   * A key for data that stores source port constraints.
   */
  Object SPC_KEY = "y.layout.PortConstraintKeys.PortConstraintKeys.SPC_KEY";

  /**
   * A key for data that stores target port constraints.
   */
  Object TPC_KEY = "y.layout.PortConstraintKeys.PortConstraintKeys.TPC_KEY";

  /**
   * A key for data that stores source group IDs for edges.
   */
  final static Object SOURCE_GROUPID_KEY = "y.layout.PortConstraintKeys.SOURCE_GROUPID_KEY";
  
  /**
   * A key for data that stores target group IDs for edges.
   */
  final static Object TARGET_GROUPID_KEY = "y.layout.PortConstraintKeys.TARGET_GROUPID_KEY";

  /**
   * A key for data that stores a port id for an edge's source port.
   */
  final static Object SOURCE_PORT_ID_DPKEY = "y.layout.PortConstraintKeys.SOURCE_PORT_ID_DPKEY";
  
  /**
   * A key for data that stores a port id for an edge's target port.
   */
  final static Object TARGET_PORT_ID_DPKEY = "y.layout.PortConstraintKeys.TARGET_PORT_ID_DPKEY";
  

  /**
   * The names the routers read the same data under: port constraints of the source and target
   * ends, and the group ids that bundle source ends and target ends.
   */
  Object SOURCE_KEY = SPC_KEY;
  Object TARGET_KEY = TPC_KEY;
  Object SOURCE_CONSTRAINT = SPC_KEY;
  Object TARGET_CONSTRAINT = TPC_KEY;
  Object BUNDLE = SOURCE_GROUPID_KEY;
  Object BUNDLE_GROUP = TARGET_GROUPID_KEY;
  /**
   * Keys of the side and position data of edge ends.
   */
  Object SIDE = "y.layout.PortConstraintKeys.SIDE";
  Object POSITION = "y.layout.PortConstraintKeys.POSITION";
  /**
   * Keys of the per-edge spacing and bend data the grouping edge router hands on to split edges.
   */
  Object SPACING_KEY = "y.layout.PortConstraintKeys.SPACING_KEY";
  Object BEND_KEY = "y.layout.PortConstraintKeys.BEND_KEY";
  /**
   * Keys of the port collections offered to the source and target ends of the edges.
   */
  Object SOURCE_PORTS = "y.layout.PortConstraintKeys.SOURCE_PORTS";
  Object TARGET_PORTS = "y.layout.PortConstraintKeys.TARGET_PORTS";
  /**
   * Keys of the port sides an edge must keep (fixed) or may leave (flexible) when it is rerouted.
   */
  Object FIXED_SIDES = "y.layout.PortConstraintKeys.FIXED_SIDES";
  Object FLEXIBLE_SIDES = "y.layout.PortConstraintKeys.FLEXIBLE_SIDES";
}
