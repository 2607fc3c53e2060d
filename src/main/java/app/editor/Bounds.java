/*
 * Holds a mutable axis-aligned rectangle as separate X and Y limits, used to test whether a point
 * lies inside and to pull a point back inside in place.
 */
package app.editor;

import java.awt.geom.Point2D;

class Bounds {
    private double minX;
    private double maxX;
    private double minY;
    private double maxY;

    /**
     * Starts unbounded, with limits from minus to plus Double.MAX_VALUE, so contains holds for
     * every finite point and clampPoint leaves it unchanged.
     */
    public Bounds() {
        this(-1*Double.MAX_VALUE, Double.MAX_VALUE, -1*Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public double getMinX() {
        return minX;
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public double getMaxX() {
        return maxX;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public double getMinY() {
        return minY;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public double getMaxY() {
        return maxY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    /**
     * Changes the given point rather than returning a copy; with limits 0..10 on both axes,
     * (15,-3) becomes (10,0). Each min check runs after its max check, so if a minimum exceeds its
     * maximum the minimum wins.
     */
    public void clampPoint(Point2D pointAt) {
        if (pointAt.getX() > getMaxX()) {
            pointAt.setLocation(getMaxX(), pointAt.getY());
        }
        if (pointAt.getX() < getMinX()) {
            pointAt.setLocation(getMinX(), pointAt.getY());
        }
        if ( pointAt.getY() > getMaxY()) {
            pointAt.setLocation(pointAt.getX(), getMaxY());
        }
        if ( pointAt.getY() < getMinY()) {
            pointAt.setLocation(pointAt.getX(), getMinY());
        }
    }

    /**
     * Sets both Y limits to one value, so clamping pins every Y to it.
     */
    public void setMinXMaxY(double setValue) {
        setMinY(setValue); setMaxY(setValue);
    }

    public void setMinYMaxX(double setValue) {
        setMinX(setValue); setMaxX(setValue);
    }

    boolean contains(double atX, double atY) {
        return getMinX() <= atX && atX <= getMaxX() &&
                getMinY() <= atY && atY <= getMaxY();
    }
}
