package layout.organic;

import app.mirira.GraphModelBase;
import app.reflect.NodeHandle;

import java.util.List;

/**
 * Gives the points of a node's shape (app.geom.Point2) that elliptical group bounds enclose in
 * place of the node's corners.
 */
public interface ShapePointProvider {
  List getShapePoints(GraphModelBase graph, NodeHandle node);
}
