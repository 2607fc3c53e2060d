/*
 * Turns the start, bend and end points of an edge route into events that route pairs by edge and
 * index in the open-event list e. A matched event leaves e and is recorded in the given
 * RouteState; an unmatched one stays open in e. getWeight gives the room each event needs.
 */
package app.mirira;

import app.geom.Point2;
import app.util.RectangleUtil;
import app.reflect.Edge2;
import app.reflect.NodeHandle;
import app.reflect.PointList;
import app.reflect.NodeCursor;

import java.awt.geom.Rectangle2D;

class EdgeEvent extends AbstractPortAssigner {

	static final byte START = 0, BEND = 1, END = 2;

	private final Edge2 edge;

	private final Point2 point;

	/**
	 * Segment index used to match events of one edge; route for a bend also uses index+1, so the
	 * edge's row in ev must hold that slot.
	 */
	private int index;

	private final byte type;

	double bestX = -Double.MAX_VALUE;

	int segmentCount;

	public EdgeEvent(Edge2 edge, Point2 p, int index, byte type) {
		super(p.x);
		this.edge = edge;
		this.point = p;
		this.index = index;
		this.type = type;
	}

	/**
	 * Bends need only spacing; start and end events reserve at least the right edge of their node
	 * box, e.g. box x 10, width 30 and spacing 5 give max(5, 40) = 40.
	 */
	public double getWeight() {
		if (type == BEND) {
			return spacing;
		} else if (type == START) {
			NodeHandle hn = edge.source();
			NodeSize nb = ((GraphModelBase)hn.getGraph())
				.getNodeBox(hn);

			//shift source event by box width
			return Math.max(spacing, nb.getX() + nb.getWidth());
		} else if (type == END) {
			NodeHandle hn = edge.target();
			NodeSize nb = ((GraphModelBase)hn.getGraph())
				.getNodeBox(hn);

			//shift target event by box width if spacing requires it
			return Math.max(spacing, nb.getX() + nb.getWidth());
		}

		return spacing;
	}

	public void route(PointList n, PointList e,
			RouteState state, EdgeEvent[][] ev, RouteState[] nodePorts) {
		//adjust side
		sideBounds = state;
		Rectangle2D.Double p = sideBounds.bounds;
		RectangleUtil.assign(p,
			new Rectangle2D.Double(point.x, point.y,
				1.0, 1.0), p);

		// A start or end event closes an open event of the same edge and index if one is in e;
		// otherwise it opens itself.
		if (type == START || type == END) {
			boolean fnd = false;
			for (NodeCursor l = e.firstCell(); l != null; l = l.next()) {
				EdgeEvent current = (EdgeEvent) l.getValue();
				if ((current.edge == edge) && (current.index == index)) {
					e.removeCell(l);
					state.edgeEvents.add(this);
					fnd = true;
					break;
				}
			}
			if (!fnd) {
				e.add(this);
			}
		} else if (type == BEND) {
			//adjust next event
			EdgeEvent nevent = ev[edge.getIndex()][index+1];
			// The following event gets the same state, since this bend begins its segment.
			nevent.sideBounds = state;

			//look for the events of this segment and the next one
			boolean ffl = false, ffr = false;
			for (NodeCursor l = e.firstCell(); l != null; l = l.next()) {
				EdgeEvent current = (EdgeEvent) l.getValue();
				if (current.edge == edge) {
					if (current.index == index) {
						e.removeCell(l);
						state.edgeEvents.add(this);
						ffl = true;
						if (ffr) {
							break;
						}
					}
					if (current.index == (index + 1)) {
						e.removeCell(l);
						//found right event
						state.edgeEvents.add(current);
						ffr = true;
						if (ffl) {
							break;
						}
					}
				}
			}
			// An unmatched bend stays open in e, so a later event of the same segment can close
			// it.
			if (!ffl) {
				e.add(this);
			}
			if (!ffr) { //right event, begins at this point
				 e.add(new EdgeEvent(edge, point, index+1, BEND));
			}
		}
	}

	public String toString() {
		return new StringBuffer()
			.append("EdgeEvent{")
			.append("edge=").append(edge)
			.append(", point=").append(point)
			.append(", index=").append(index)
			.append(", type=").append(type)
			.append(", x=").append(spacing)
			.append('}')
			.toString();
	}

	
	static Point2 getPoint(EdgeEvent e) {
		return e.point;
	}

	/**
	 * Returns the assigned index, as the assignment expression yields it.
	 */
	static int setIndex(EdgeEvent e, int i) {
		return e.index = i;
	}
	
	static Edge2 getEdge(EdgeEvent e) {
		return e.edge;
	}
	
	static byte getType(EdgeEvent e) {
		return e.type;			
	}


	static int getIndex(EdgeEvent e) {
		return e.index;
	}
}
