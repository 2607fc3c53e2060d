/*
 * Position and size of a node box, each read and set separately.
 */
package app.mirira;

public interface NodeSize {
    double getX();

    double getY();

    double getWidth();

    double getHeight();

    void setSize(double width, double height);

    void setLocation(double x, double y);
}
