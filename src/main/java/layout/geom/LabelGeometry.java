package layout.geom;

/**
 * Where a label goes along a side of a port's node.
 */
public interface LabelGeometry {
}
