package app.layout;

import app.geom.Point2;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.NodeCursor;
import app.reflect.PointList;
import app.reflect.Selection;

/**
 * This class extends 'BoundedBase' with a list of range entries
 * ordered by their position, two point lists (primary/secondary)
 * and a list of secondary ranges.
 */
class BoundedRangeSeries extends BoundedBase {
	/** ranges are specified by their position, 
	 * and by a low and a high value... */
	private PointList ranges;
	/**
	 * Defaults to false until setEnabled is called.
	 */
	private boolean enabled;
	/**
	 * Index 0 holds the primary list and index 1 the secondary list; each is created on first
	 * addPoint.
	 */
	private PointList[] pointLists = new PointList[2];
	private PointList secondaryRanges;
	private boolean hasSecondary = false;
	/**
	 * -1 means no cached value; countSteps returns any other value without recounting.
	 */
	private int cachedCount = -1;

	public BoundedRangeSeries(double minPosition, double maxPosition, double minValue, double maxValue, boolean vertical) {
		super(minPosition, maxPosition, minValue, maxValue, vertical);
	}
	// ------------- processing for range entries -------------
	public void addRange(Edge2 edge, double pos, double min, double max) {
		// ignore out-of-bounds range positions...
		if ((pos < getLowerPosition()) || (pos > getUpperPosition()))
			return;
		// Swap so that min <= max, then clip to the value bounds. For example, min 8 and max 2
		// with bounds 0..5 give 2..5.
		double lower = Math.min(min, max);
		max = Math.max(min, max);
		min = lower;
		if (min < getLowerValue())
			min = getLowerValue();
		if (max > getUpperValue())
			max = getUpperValue();
		// The list stays sorted by ascending position. An entry for the same edge at the same
		// position is kept and the new values are dropped. Entries of other edges at that position
		// stay ahead of the new one.
		if (ranges != null) {
			boolean done = false;
			// check if an entry at the position with the edge is already present...
			NodeCursor curs = ranges.firstCell();
			while ((curs != null) && !done) {
				double cpos = ((RangeEntry) curs.getInfo()).position;
				if (cpos < pos) {
					curs = ranges.nextCell(curs);
				}
				else if (cpos == pos) {
					// the position matches
					if (((RangeEntry) curs.getInfo()).edge == edge) {
						// the existing entry is kept...
						done = true;
					}
					else {
						curs = ranges.nextCell(curs);
					}
				}
				else {
					RangeEntry replace = new RangeEntry(edge, pos, min, max);
					ranges.insertBefore(replace, curs);
					done = true;
				}
			}
			// Every existing position is <= pos, so the entry goes at the end.
			if (!done) {
				RangeEntry replace = new RangeEntry(edge, pos, min, max);
				ranges.add(replace);
			}
		}
		else {
			// The list is created on the first accepted range.
			ranges = new PointList();
			RangeEntry replace = new RangeEntry(edge, pos, min,max);
			ranges.add(replace);
		}
	}
	/** return an iterator to iterate over the ranges...
	 * returns 'null' if no ranges are defined... */
	public Selection rangeIterator() {
		if (ranges != null) {
			return ranges.cursor();
		}
		return null;
	}
	/** remove ranges at the position (low is used for diff-values). 
	 * find the first one only... */
	public void removeRangesAt(double step, boolean low) {
		// Only entries whose low equals the lower value bound (low) or whose high equals the upper
		// bound (!low) match. The exact == works because addRange clips to those exact bounds. At
		// most one entry is removed, and done ends the loop right after removeAt.
		if (ranges == null)
			return;
		double minb = getLowerValue();
		double maxb = getUpperValue();
		boolean done = false;
		Selection iter = ranges.cursor();
		while (iter.ok() && !done) {
			RangeEntry rent = (RangeEntry) iter.current();
			if ((low && (rent.low == minb))
			|| (!low && (rent.high == maxb))) {
				if (step == rent.position) {
					ranges.removeAt(iter);
					done = true;
				}
			}
			iter.next();
		}
	}
	/** remove a range for the edge starting out from the position
	 * (low is used for diff-values). find the first one only... */
	public void removeRange(Edge2 edge, double pos, boolean low) {
		if (ranges == null)
			return;
		double minb = getLowerValue();
		double maxb = getUpperValue();
		boolean done = false;
		Selection iter = ranges.cursor();
		while (iter.ok() && !done) {
			RangeEntry rent = (RangeEntry) iter.current();
			if ((low && (rent.low == minb))
			|| (!low && (rent.high == maxb))) {
				if ((edge == rent.edge)
				&& (pos == rent.position)) {
					ranges.removeAt(iter);
					done = true;
				}
			}
			iter.next();
		}
	}
	/** remove a range */
	public void removeEntry(RangeEntry entry) {
		if (ranges == null)
			return;
		boolean done = false;
		Selection iter = ranges.cursor();
		while (iter.ok() && !done) {
			RangeEntry rent = (RangeEntry) iter.current();
			// Matched by identity, not by equal fields.
			if (rent == entry) {
				ranges.removeAt(iter);
				done = true;
			}
			iter.next();
		}
	}
	/** find the first range (or diff) for the edge */
	public RangeEntry findEntry(Edge2 edge, boolean low) {
		if (ranges == null)
			return null;
		RangeEntry found = null;
		double minb = getLowerValue();
		double maxb = getUpperValue();
		boolean done = false;
		Selection iter = ranges.cursor();
		while (iter.ok() && !done) {
			RangeEntry rent = (RangeEntry) iter.current();
			// Returns the first match in list order, which is the lowest position.
			if ((low && (rent.low == minb))
			|| (!low && (rent.high == maxb))) {
				if (edge == rent.edge) {
					found = rent;
					done = true;
				}
			}
			iter.next();
		}
		return found;
	}
	/** find the last range (min,max) for the edge */
	public RangeEntry findLastEntry(Edge2 edge) {
		if (ranges == null)
			return null;
		RangeEntry found = null;
		double minb = getLowerValue();
		double maxb = getUpperValue();
		Selection iter = ranges.cursor();
		// This scan has no bound filter, and it returns the last match in list order, which is the
		// highest position.
		while (iter.ok()) {
			RangeEntry rent = (RangeEntry) iter.current();
			if (edge == rent.edge) {
				found = rent;
			}
			iter.next();
		}
		return found;
	}
	/** update a range entry (in place) */
	public void updateEntry(RangeEntry entry, Point2 w1, Point2 w2) {
		if (ranges == null)
			return;
		double minCoord;
		double maxCoord;
		// Vertical series take their range from x unless branchMode is nonzero, in which case they
		// use y like horizontal series.
		if (this.vertical) {
			minCoord = Math.min(w1.x, w2.x);
			maxCoord = Math.max(w1.x, w2.x);
			if (RenderFlags.branchMode != 0) {
				minCoord = Math.min(w1.y, w2.y);
				maxCoord = Math.max(w1.y, w2.y);
			}
		}
		else {
			minCoord = Math.min(w1.y, w2.y);
			maxCoord = Math.max(w1.y, w2.y);
		}
		// determine the new low and high values...
		double low = Math.max(minCoord, getLowerValue());
		double high = Math.min(maxCoord, getUpperValue());
		// A new object replaces the old one in the same cell, so position and order are unchanged.
		// Callers holding the old entry no longer find it by identity.
		RangeEntry replace = new RangeEntry(entry.edge, entry.position, low, high);
		boolean done = false;
		NodeCursor curs = ranges.firstCell();
		while ((curs != null) && !done) {
			RangeEntry rent = (RangeEntry) curs.getInfo();
			if (rent == entry) {
				curs.setInfo(replace);
				done = true;
			}
			else {
				curs = ranges.nextCell(curs);
			}
		}
	}
	/** move a range entry to a new position, keeping the entries
	 * ordered by position...
	 * if the target position is outside the defined range, nothing is done... */
	public void moveEntry(RangeEntry entry, double pos) {
		if (ranges == null)
			return;
		// ignore out-of-bounds range positions...
		if ((pos < getLowerPosition()) || (pos > getUpperPosition()))
			return;
		// Same position: nothing to do.
		if (pos == entry.position)
			return; // nothing to do here...
		// Moving left: the entry is inserted before the first larger position. The later loop then
		// removes the following cell that holds this same entry. If the edge already sits at pos,
		// nothing is inserted, and the entry's old cell is the one removed.
		if (pos < entry.position) {
			// insert at the new position, then remove the next instance
			// for the edge...
			int state = 0;
			NodeCursor curs = ranges.firstCell();
			while ((curs != null) && (state == 0)) {
				double cpos = ((RangeEntry) curs.getInfo()).position;
				if (cpos < pos) {
					curs = ranges.nextCell(curs);
				} else if (cpos == pos) {
					// the position matches
					if (((RangeEntry) curs.getInfo()).edge == entry.edge) {
						state = 1;
					} else {
						curs = ranges.nextCell(curs);
					}
				} else {
					// The position is mutated in place before insertion, so the old cell holds the
					// same object until it is removed.
					RangeEntry.setPosition(entry, pos);
					ranges.insertBefore(entry, curs);
					state = 1;
				}
			}
			// remove the following instance for the edge...
			while ((curs != null) && (state == 1)) {
				RangeEntry rent = (RangeEntry) curs.getInfo();
				if (rent == entry) {
					ranges.removeCell(curs);
					state = 2;
				} else {
					curs = ranges.nextCell(curs);
				}
			}
		} else {
			// remove the entry from the list and re-add it in
			// the correct position, so the entries stay ordered by position...
			int state = 0;
			// Moving right: remove by identity first. Scanning on from that point is enough,
			// because all earlier cells are at or below the old position, which is below pos.
			NodeCursor curs = ranges.firstCell();
			while ((curs != null) && (state == 0)) {
				RangeEntry rent = (RangeEntry) curs.getInfo();
				if (rent == entry) {
					ranges.removeCell(curs);
					state = 1;
				} else {
					curs = ranges.nextCell(curs);
				}
			}
			while ((curs != null) && (state == 1)) {
				double cpos = ((RangeEntry) curs.getInfo()).position;
				if (cpos < pos) {
					curs = ranges.nextCell(curs);
				} else if (cpos == pos) {
					// the position matches
					if (((RangeEntry) curs.getInfo()).edge == entry.edge) {
						// The edge already has an entry at pos, so the removed entry is not
						// re-inserted.
						state = 2;
					} else {
						curs = ranges.nextCell(curs);
					}
				} else {
					RangeEntry.setPosition(entry, pos);
					curs = ranges.insertBefore(entry, curs);
					state = 2;
				}
			}
			// No larger position was found, so append to keep the order.
			if (state != 2) {
				// did not add the entry back to the list during the insert, 
				// simply re-add it...
				RangeEntry.setPosition(entry, pos);
				ranges.add(entry);
			}
		}
	}
	/** obtain the first position in the series */
	public double firstValue() {
		if ((ranges != null) && !ranges.isEmpty())
			return ((RangeEntry) ranges.first()).position;
		// Callers must test with Double.isNaN, since NaN never compares equal.
		return(Double.NaN);
	}
	/** obtain the last position in the series */
	public double lastValue() {
		if ((ranges != null) && !ranges.isEmpty())
			return ((RangeEntry) ranges.last()).position;
		return(Double.NaN);
	}
	// ------------- processing for points --------------	
	/**
	 * obtain the number of points in the series or 0
	 * if there are no points in the chart series
	 */
	public int countPoints(boolean primary) {
		int pos = primary ? 0 : 1;
		
		if (pointLists[pos] == null)
			return(0);
		else
			return(pointLists[pos].size());
	}
	/**
	 * add a new point to the series
	 * the point will be added to the primary list if primary is true...
	 */
	public Point2 addPoint(double x, double y, boolean primary) {
		int pos = primary ? 0 : 1;
		
		// add a new point to the series
		if (pointLists[pos] == null) {
			// Points are appended in call order, not sorted.
			pointLists[pos] = new PointList();
		}
		Point2 entry = new Point2(x,y);
		pointLists[pos].add(entry);
		return(entry);
	}
	/**
	 * remove the first point at the value in each list
	 */
	public void removePointsAt(double value) {
		// Both lists are searched by y, not x. At most one point is removed from each list.
		for (int i = 0; i < 2; i++) {
			if (pointLists[i] != null) {
				Selection iter = pointLists[i].cursor();
				while (iter.ok()) {
					Point2 pnt = (Point2) iter.current();
					int cmp = (value > pnt.y) ? 1 :
						(value == pnt.y) ? 0 : -1;
					if (cmp == 0) {
						// simply remove one entry
						pointLists[i].removeAt(iter);
						break;
					}
					iter.next();
				}
			}
		}
	}
	/** return the points in the primary/secondary list */
	public PointList getPoints(boolean primary) {
		int pos = primary ? 0 : 1;
		// Null until the first addPoint for that list.
		return (pointLists[pos]);
	}
	/** set the enabled state */
	public void setEnabled(boolean enab) {
		this.enabled = enab;
	}
	/** get the enabled state */
	public boolean isEnabled() {
		return (this.enabled);
	}
	/** clear the points in the primary/secondary list */
	public void clearPoints(boolean primary) {
		int pos = primary ? 0 : 1;
		if (pointLists[pos] != null)
			pointLists[pos].clear();
	}
	// ------------ processing for secondary values -------------
	/** add a secondary range for the entry, with its low and high
	 * values clipped to the position bounds...
	 */
	public void addSecondary(RangeEntry entry) {
		// ignore out-of-bounds range positions...
		if ((entry.position < getLowerValue()) || (entry.position > getUpperValue()))
			return;
		// also ignore if the range lies outside the bounds...
		if ((entry.high <= getLowerPosition()) || (entry.low >= getUpperPosition()))
			return;
		// Compared with addRange, the roles are swapped: the position is checked against the value
		// bounds, and low/high are clipped to the position bounds. A range that only touches a
		// bound is rejected.
		double low = Math.max(getLowerPosition(), entry.low);
		double high = Math.min(getUpperPosition(), entry.high);
		// Same ordering and duplicate rule as addRange.
		if (secondaryRanges != null) {
			boolean done = false;
			// check if an entry at the position with the edge is already present...
			NodeCursor curs = secondaryRanges.firstCell();
			while ((curs != null) && !done) {
				double cpos = ((RangeEntry) curs.getInfo()).position;
				if (cpos < entry.position) {
					curs = secondaryRanges.nextCell(curs);
				}
				else if (cpos == entry.position) {
					// the position matches
					if (((RangeEntry) curs.getInfo()).edge == entry.edge) {
						// the existing entry is kept...
						done = true;
					}
					else {
						curs = secondaryRanges.nextCell(curs);
					}
				}
				else {
					RangeEntry replace = new RangeEntry(entry.edge, entry.position, low, high);
					secondaryRanges.insertBefore(replace, curs);
					done = true;
				}
			}
			if (!done) {
				RangeEntry replace = new RangeEntry(entry.edge, entry.position, low, high);
				secondaryRanges.add(replace);
			}
		}
		else {
			secondaryRanges = new PointList();
			RangeEntry replace = new RangeEntry(entry.edge, entry.position, low, high);
			secondaryRanges.add(replace);
			// hasSecondary is set only here, when the list is created; clearSecondary checks it.
			hasSecondary = true;
		}
	}
	/** test if another edge has a secondary value at the position
	 * 'high' whose range includes 'low'
	 */
	public boolean hasOverlap(double low, double high, Edge2 edge) {
		if (secondaryRanges == null)
			return false;
		// answer only ends the loop early; found is the result.
		boolean answer = false;
		boolean found = false;
		Selection iter = secondaryRanges.cursor();
		while (iter.ok() && !answer) {
			RangeEntry sentry = (RangeEntry) iter.current();
			// The early exit at a larger position relies on the list being sorted by position. For
			// example, another edge with an entry at 3 covering 1..4 makes hasOverlap(2, 3, e)
			// true.
			if ((sentry.position == high) 
			&& (sentry.edge != edge)) {
				// another edge has a secondary value specified
				// at the given position...
				if ((low >= sentry.low) 
				&&(low <= sentry.high)) {
					answer = true;
					found = true;
				}
			}
			else if (sentry.position > high) {
				// we could leave at this position.
				answer = true;
			}
			iter.next();
		}
		return found;
	}
	/** clear the secondary values */
	public void clearSecondary() {
		if ((secondaryRanges != null) && (hasSecondary)) {
			secondaryRanges.clear();
		}
	}
	/** return the number of distinct increasing positions 
	 * of the ranges */
	public int countSteps(DataMap map, DataMap itemMap) {
		if (cachedCount != -1)
			return (cachedCount);
		if (ranges == null)
			return 0;
		int count = 0;
		// Starts below the lower position so that the first entry always counts. Because the list
		// is sorted, equal positions count once: positions 1, 1, 2, 5 give 3.
		double last = getLowerPosition() - 1.0;
		Selection iter = ranges.cursor();
		while (iter.ok()) {
			RangeEntry rent = (RangeEntry) iter.current();
			if (rent.position > last) {
				count++;
				last = rent.position;
			}
			iter.next();
		}
		return count;
	}
}
