/*
 * Keeps two stepping counters and maps offsets to coordinates around an origin point. advance
 * moves lowerBound by spacing, and getBound moves upperBound by gap without leaving it below
 * minPosition. setBaseY, setBasePosition, setBase and resetBase seed or restart these counters.
 * The query methods predict counter values from a count, such as items.size(), without changing
 * state. The coordinate methods turn an (extent, position) pair into a point or one of its parts,
 * chosen by side and the fixed flag.
 */
package app.layout2;

import app.geom.Point2;
import app.reflect.NodeSet;

public class PortPlacement {
    
    /**
     * The coordinate methods accept only 0 to 3 here; any other value makes them throw a
     * RuntimeException.
     */
    int side;
    /**
     * When set, the extent term changes sign in getPoint, getAbsolute and getSideCoordinate, and
     * getRelative returns the negation of its unfixed result; getOutward ignores it.
     */
    boolean fixed;
    double originY;
    double originX;
    
    /**
   * Coordinates.
   */
    public double lowerBound;
    public double upperBound;
    double baseY = 0.0;
    
    /**
   * Lower limit for the upper bound.
   */
    double minPosition = 20;
    /**
   * Starting value of the upper bound.
   */
    double basePosition = 0.0;
    /**
   * Spacing relative to lowerBound.
   */
    double spacing = 20;
    /**
   * Spacing relative to upperBound
   */
    double gap = spacing;
    
    /**
   * Occupied positions.
   */
    public NodeSet items = new NodeSet();
    
    PortPlacement(double originX, double originY, int side, boolean fixed){
        this.side = side;
        this.fixed = fixed;
        this.originX = originX;
        this.originY = originY;
    }
    
    public void setLowerBound(double n) { lowerBound = n;  }
    
    /**
       * Sets the lower limit for the upper bound.
       */
    public void setMinPosition(double n) { minPosition = n; }
    
    /**
   * Sets the spacing relative to lowerBound.
   */
    public void setSpacing(double n) { spacing = n; }
    
    
    /**
   * Sets both the gap and the minimum position to the same value.
   */
    public void setMinPositionAndGap(double x) { setGapAndMinPosition(x, x); }
    
    
    /**
   * Sets the minimum position and the gap.
   */
    public void setGapAndMinPosition(double basePosition, double spacing) {
        // Only this method changes gap after construction, where the initializer copies spacing's
        // starting 20. setSpacing leaves gap alone, and the argument named spacing here sets gap,
        // not spacing.
        this.gap = spacing;
        this.setMinPosition(basePosition);
    }
    
    
    
    /**
   * Advances the lower bound by the spacing and returns it.
   */
    public double advance() {
        lowerBound += spacing;
        return lowerBound;
    }
    
    /**
   * Returns the bound, advancing it in the process.
   */
    public double getBound() {
        // upperBound jumps to minPosition if one gap would not reach it, then steps by gap. With
        // upperBound 0, minPosition 50 and gap 20, calls return 50, 70, 90; with minPosition 20
        // they return 20, 40, 60.
        if (upperBound < minPosition) {
            upperBound = Math.max(upperBound + gap, minPosition);
        }
        else {
            upperBound += gap;
        }
        return upperBound;
    }
    
    public void setUpperBound(double n) { upperBound = n; };
    
    public void setBaseY(double n) {
        baseY = n;
        // Putting lowerBound one spacing below baseY makes the next advance return baseY itself;
        // with baseY 10 and spacing 20, advance then returns 10, 30, 50.
        lowerBound = n - spacing;
    }
    
    public void setBasePosition(double n) {
        basePosition = n;
        upperBound = n;
    }
    
    public void setBase(double n, double m) {
        setBaseY(n);
        setBasePosition(m);
    }
    
    public void resetBase() {
        // Both counters restart: upperBound returns to basePosition, and lowerBound to one current
        // spacing below baseY.
        setBasePosition(basePosition);
        setBaseY(baseY);
    }
    
    /**
     * Returns the position following all occupied items.
     */
    public double getExtent() {
        // Gives the same value as getPositionAt(items.size()).
        if (items.size() < 1) {
            return basePosition;
        }
        return Math.max(basePosition + gap * items.size(), minPosition + gap * (items.size() - 1));
    }
    
    
    /**
     * For a non-negative gap this is the value the at-th getBound call returns after
     * setBasePosition, so at 0 gives basePosition. With basePosition 0, gap 20 and minPosition 50,
     * at 1 and 2 give 50 and 70.
     */
    public double getPositionAt(int at) {
        if (at == 0) {
            return basePosition;
        }
        return Math.max(basePosition + gap * at, minPosition + gap * (at - 1));
    }
    
    /**
     * Same formula and empty case as getExtent, so the two always agree.
     */
    public double getSpanEnd() {
        if (items.size() == 0) {
            return basePosition;
        }
        return Math.max(basePosition + gap * items.size(), minPosition + gap * (items.size() - 1));
    }
    
    
    /**
     * With spacing unchanged since setBaseY, this is the value of the items.size()-th advance, and
     * getEnd gives the next one. For example, baseY 10, spacing 20 and three items give 50 and 70.
     */
    public double getLastPosition() {
        if (items.size() < 1) {
            return baseY;
        }
        return baseY + spacing * (items.size() - 1);
    }
    public double getEnd() {
        if (items.size() < 1) {
            return baseY;
        }
        return baseY + spacing * items.size();
    }
    
    /**
     * Sides 0 and 2 put extent on x and position on y, sides 1 and 3 the reverse, and fixed only
     * flips the sign of the extent term. For origin (100, 50), extent 10 and position 5 on side 1,
     * fixed gives (105, 40) and unfixed gives (105, 60).
     */
    public Point2 getPoint(double extent, double position) {
        if (fixed) {
            switch(side) {
                case 0:
                    return new Point2(originX - extent, originY - position);
                case 1:
                    return new Point2(originX + position, originY - extent);
                case 2:
                    return new Point2(originX + extent, originY + position);
                case 3:
                    return new Point2(originX - position, originY + extent);
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
        else {
            switch(side) {
                case 0:
                    return new Point2(originX + extent, originY - position);
                case 1:
                    return new Point2(originX + position, originY + extent);
                case 2:
                    return new Point2(originX - extent, originY + position);
                case 3:
                    return new Point2(originX - position, originY - extent);
                default:
                    throw new RuntimeException("Cannot be!");
            }
            
        }
    }
    /**
     * The unfixed result is always the negation of the fixed one; originX 100 and extent 30 on
     * side 0 give 70 fixed and -70 unfixed.
     */
    public double getRelative(double extent, double position) {
        if (fixed) {
            switch(side) {
                case 0:
                    return originX - extent;
                case 1:
                    return originY - position;
                case 2:
                    return extent - originX;
                case 3:
                    return position - originY;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
        else {
            
            switch(side) {
                case 0:
                    return extent - originX;
                case 1:
                    return position - originY;
                case 2:
                    return originX - extent;
                case 3:
                    return originY - position;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
    }
    
    /**
     * Sides 0 and 2 measure position against originY, sides 1 and 3 measure extent against
     * originX, and the sign depends on side alone.
     */
    public double getOutward(double extent, double position) {
        switch(side) {
            case 0:
                return originY - position;
            case 1:
                return extent - originX;
            case 2:
                return position - originY;
            case 3:
                return originX - extent;
            default:
                throw new RuntimeException("Cannot be!");
        }
    }
    
    
    /**
     * Always equals the y of getPoint for the same arguments.
     */
    public double getSideCoordinate(double extent, double position) {
        if (fixed) {
            switch(side) {
                case 0:
                    return originY - position;
                case 1:
                    return originY - extent;
                case 2:
                    return originY + position;
                case 3:
                    return originY + extent;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
        else {
            switch(side) {
                case 0:
                    return originY - position;
                case 1:
                    return originY + extent;
                case 2:
                    return originY + position;
                case 3:
                    return originY - extent;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
    }
    
    
    /**
     * Always equals the x of getPoint for the same arguments.
     */
    public double getAbsolute(double extent, double position) {
        if (fixed) {
            switch(side) {
                case 0:
                    return originX - extent;
                case 1:
                    return originX + position;
                case 2:
                    return originX + extent;
                case 3:
                    return originX - position;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
        else {
            
            switch(side) {
                case 0:
                    return originX + extent;
                case 1:
                    return originX + position;
                case 2:
                    return originX - extent;
                case 3:
                    return originX - position;
                default:
                    throw new RuntimeException("Cannot be!");
            }
        }
    }
    

    // names the self-loop router uses: the point at a position along the side (offset outward), the
    // next position along the side, the next outward offset
    public Point2 pointAt(double extent, double position) {
        return getPoint(extent, position);
    }

    public double nextPosition() {
        return getBound();
    }

    public double nextOffset() {
        return advance();
    }
}
