package app.editor;

import app.geom.Geometry;
import app.geom.Point2;

/**
 * Describes a handle by index, offset, extent, flip flag, mode and weight.
 */
public class HandleSpec  {
  /**
   * <code>HandleSpec</code> constructor. 
   * @param number index of the handle
   * @param x the offset
   * @param y the extent; its absolute value is used
   * @param horizDirectionLeftToRight the flip flag
   * @param positionConstant the mode constant
   * @param weight the weight
   */
 public HandleSpec(
   int number,
   double x, 
   double y, 
   boolean horizDirectionLeftToRight, 
   byte positionConstant,
   double weight
   ) {

	    this.index = number;
	    this.offset = x;
	    // Stored as an absolute value, e.g. -3 becomes 3, so getExtent is never negative.
	    this.extent = Math.abs(y);
	    this.flipped = horizDirectionLeftToRight;
	    this.mode = positionConstant;
	    this.weight = weight;

	  }

	HandleSpec(double handleDistance, double arrowLength) {
		// Index 0, offset 0, not flipped, mode 0 (MODE_START). The handle distance becomes the
		// extent and the arrow length becomes the weight.
		this(0, 0, handleDistance,false, (byte) 0, arrowLength);
	}
	  
    /**
   * The index of the handle.
   */
  private final int index;

  /**
   * The offset.
   */
  private final double offset;

  /**
   * The extent, never negative.
   */
  private final double extent;

   private final double weight;


    /**
   * Whether this handle is flipped.
   */
  private final boolean flipped;

  /**
   * The mode constant.
   */
  private final byte mode;
   
  /**
   * The constructor does not check the mode against these constants.
   */
  public static final byte MODE_START = 0;
  
  public static final byte MODE_END = 2;
  
  public static final byte MODE_CENTER = 1;
  
  public int getIndex() {
    return index;
  }
  
  public double getOffset() {
    return offset;
  }

  public double getExtent() {
    return extent;
  }
  
  public boolean isFlipped() {
    return flipped;
  }

  public byte getMode() {
    return mode;
  }
 
    public double getWeight() {
      return weight;
    }

    void setBoundsFromPoints(double xx1, double yy1, double xx2, double yy2) {
        // Replaces any earlier bounds on each call.
        this.bounds = new Geometry(new Point2(xx1, yy1), new Point2(xx2, yy2));
    }

  Geometry getBounds() {
   return bounds;
  }


    /**
     * Null until setBoundsFromPoints is called; unlike the other fields, it is mutable.
     */
    private Geometry bounds;   

}
