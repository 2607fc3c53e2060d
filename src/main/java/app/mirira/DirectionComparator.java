package app.mirira;

import app.util.DoubleCompare;

import java.util.Comparator;

//compares two candidates according to a given direction
class DirectionComparator implements Comparator {
	private final boolean reversed;
	private final Direction direction;
	
	/**
	 * Constructs a new <tt>DirectionComparator</tt> instance for the specified
	 * direction.
	 * 
	 * @param reverse <tt>true</tt> if the comparison result should be inversed.
	 */
	DirectionComparator(boolean reverse, Direction dir) {
		reversed = reverse;
		direction = dir;
	}

	/**
	 * DOWN and RIGHT sort by ascending x and y respectively, UP and LEFT by descending; reversed
	 * flips each order.
	 */
	@Override
	public int compare(Object o1, Object o2) {
		Candidate n1 = (Candidate) o1;
		Candidate n2 = (Candidate) o2;
		
		if (Direction.DOWN == direction) {
			return (reversed ? -1 : 1) * DoubleCompare.compare(n1.location.x, n2.location.x);
			
		} else if (Direction.UP == direction) {
			return (reversed ? 1 : -1) * DoubleCompare.compare(n1.location.x, n2.location.x);
				
		} else if (Direction.RIGHT == direction) {
			return (reversed ? -1 : 1) * DoubleCompare.compare(n1.location.y, n2.location.y);
			
		} else { // LEFT
			return (reversed ? 1 : -1) * DoubleCompare.compare(n1.location.y, n2.location.y);					
		}
	}

}
