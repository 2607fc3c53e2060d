/*
 * Mutable pair of public double coordinates, x and y, both starting at 0.
 */
package app.layout;

class Point2 {
    public double x;
    public double y;
}
