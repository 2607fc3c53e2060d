package app.mirira;

/**
 * A node box: location of its upper-left corner, width and height; a new box is 30 by 30 at the
 * origin.
 */
public class DefaultNodeSize implements NodeSize {
    private double x;
    private double y;
    private double width = 30.0;
    private double height = 30.0;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
