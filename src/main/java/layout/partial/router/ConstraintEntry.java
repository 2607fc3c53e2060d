/*
 * Holds one edge together with a direction, a constraint point and a reversed flag, as
 * package-visible mutable fields.
 */
package layout.partial.router;

import app.mirira.Direction;
import app.reflect.Edge2;
import app.geom.Point2;

class ConstraintEntry {
	Edge2 edge;
	Direction pathInfo;
	Point2 routeConstraint;
	boolean reversed;
	
	ConstraintEntry(Edge2 edge, Direction pathInfo, Point2 routeConstraint, boolean reverse) {
		this.edge = edge;
		this.pathInfo = pathInfo;
		this.routeConstraint = routeConstraint;
		this.reversed = reverse;
	}
}
