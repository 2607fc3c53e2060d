package app.mirira;

import app.geom.Dimension2;
import app.geom.Label;
import app.geom.Listener;
import app.geom.Point2;
import app.reflect.PointList;

/**
 * Places labels around the source node of an edge.
 * The direction is given by the ray from the source node center
 * towards the first edge bend (or the target node center).
 * <p>
 * Parameters are:
 * <ul>
 *   <li>distance: initially 20., distance between label center
 *     and source center.</li>
 *   <li>angle: initially 20., relative to direction towards target/bend.</li>
 *   <li>orientation: initially 0.</li>
 * </ul>
 * @see RadialParameters
 */
public class RadialLabelModel implements LabelModel {

	/**
	 * Default parameters: distance 20, relative angle 20 (in radians, as it is added to an atan2
	 * result), orientation 0.
	 */
	public Object createDefaultParameters() {
		return new RadialParameters(20.,20.,0.);
	}

	/**
	 * The exact inverse of createLabelPlacement: it recovers distance and relative angle from the
	 * label center. The angle is not normalised, so it may fall outside the range -pi to pi.
	 */
	public Object computeParameters(Label placement, EdgePath route, NodeSize sourceBox, NodeSize targetBox) {
		if (BoundsValidator.isInvalid(placement)) {
			throw new IllegalArgumentException("Invalid label bounds: "+placement);
		}
		
		Point2 route0 = route.getSourceOffset();
		// The route start is an offset from the source box center; for a box at (0,0) sized 10x20
		// and an offset of (1,1), this gives (6,11).
		Point2 source = new Point2(route0.getX() + sourceBox.getX() + 0.5*sourceBox.getWidth(),
			route0.getY() + sourceBox.getY() + 0.5*sourceBox.getHeight());
		
		Point2 path;
		// With no bends, the reference ray points at the target center; otherwise it points at the
		// first bend.
		if (route.bendCount() == 0) {
			Point2 route1 = route.getTargetOffset();
			path = new Point2(route1.getX() + targetBox.getX() + 0.5*targetBox.getWidth(),
				route1.getY() + targetBox.getY() + 0.5*targetBox.getHeight());
		} else {
			path = route.getBend(0);
		}
		
		//align to projecting vector source-path (rotational pole)
		double defaultAngle = angleBetween(source, path);
		
		//now figure out where this label lies on the relative scale...
		Listener contour = placement.getBounds();
		Point2 freeLabelCenter =
			new Point2(contour.getX() + 0.5*contour.getWidth(),
					contour.getY() + 0.5*contour.getHeight());
		
		//absolute angle of the label center
		double ownAngle = angleBetween(source, freeLabelCenter);
		//make relative to reference/default angle
		double relativeAngle = ownAngle - defaultAngle;
		
		double dx = freeLabelCenter.getX()-source.getX();
		double dy = freeLabelCenter.getY()-source.getY();
		// Gives exactly zero when the label center lies on the source center.
		double distance = dx == 0.0 && dy == 0.0 ? 0.0 : Math.sqrt(dx*dx + dy*dy);
		
		return newParameters(
			//distance between label center and source center
			distance,
			//relative angle (0 means ray through path)
			relativeAngle,
			//orientation, same as label
			placement.getAngle()
		);
	}

	private Object newParameters(
			double distance, double relAngle, double orientation) {
		return new RadialParameters(distance, relAngle, orientation);
	}

	/**
	 * Computes the angle of the ray from <code>p1</code> to <code>p2</code>
	 * relative to the positive x direction.
	 * @param p1 origin of angle calculation.
	 * @param p2 end point of the ray.
	 * @return angle, 0 if both points coincide.
	 */
	private double angleBetween(Point2 p1, Point2 p2) {

		double dx = p2.getX() - p1.getX();
		double dy = p2.getY() - p1.getY();

		// atan2(0,0) is already 0, but this makes the zero-angle case explicit.
		if ((dx == 0.0) && (dy == 0.0))
		{
			return 0.0;
		}

		return Math.atan2(dy, dx);
	}
	
	public Label createLabelPlacement(Dimension2 labelSize,
			EdgePath route, NodeSize sourceBox, NodeSize targetBox,
			Object parameters) {
		//compute desired angle using the center as pole and first bend possible
		Point2 route0 = route.getSourceOffset();
		Point2 source = new Point2(route0.getX() + sourceBox.getX() + 0.5*sourceBox.getWidth(),
			route0.getY() + sourceBox.getY() + 0.5*sourceBox.getHeight());
		
		Point2 path;
		if (route.bendCount() == 0) {
			Point2 route1 = route.getTargetOffset();
			path = new Point2(route1.getX() + targetBox.getX() + 0.5*targetBox.getWidth(),
				route1.getY() + targetBox.getY() + 0.5*targetBox.getHeight());
		} else {
			path = route.getBend(0);
		}
		
		//align to projecting vector source-path (rotational pole)
		double defaultAngle = angleBetween(source, path);
		
		RadialParameters params; 
		// A null parameter falls back to the defaults instead of failing.
		if (parameters != null)
			params = (RadialParameters) parameters;
		else
			params = (RadialParameters) createDefaultParameters();
		
		double a = defaultAngle + params.angle;
		double ca = Math.cos(a);
		double sa = Math.sin(a);
		
		//oriented label
		Label target = new Label(0.,0.,labelSize.getWidth(),labelSize.getHeight());
		target.setAngle(params.getOrientation());

		//point to locate the upper-left corner in bounds of target
		Listener contour = target.getBounds();
		// First the upper-left corner of the box is found, then it is shifted back to the center;
		// this gives the same center as source plus distance along the angle.
		Point2 point = new Point2(
			source.getX() + ca * params.distance - 0.5*contour.getWidth(),
			source.getY() + sa * params.distance - 0.5*contour.getHeight()
		);
		
		//center the label on the computed position
		target.setCenter(point.x + 0.5*contour.getWidth(), point.y + 0.5*contour.getHeight());
		
		return target;
	}

	/**
	 * Offers only one candidate, the current placement, so a placer cannot move labels of this
	 * model.
	 */
	public PointList createLabelCandidates(LineFeature labelFeature,
			EdgePath path, NodeSize sourceBox, NodeSize targetBox) {
		
		PointList list = new PointList();
		boolean leftAlign = labelFeature.getPreferences().isLeftAligned();
		
		//just the current placement
		list.add(new LabelPlacement(labelFeature.getPlacement(),
				labelFeature.getModelParameter(),
				labelFeature,
				leftAlign));
		
		return list;
	}
}
