package app.editor;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import app.geom.Point2;
import app.reflect.Edge2;

/**
 * An editable point of an {@link EdgeRealizerHandle}.
 */
public class ControlPoint {
    private EdgeRealizerHandle owner;
    /**
     * x-coordinate.
     */
    double x;

    /**
     * y-coordinate.
     */
    double y;

    private boolean selected;

    //~ Constructors -----------------------------------------------------------

    /**
     * Constructor.
     * @param owner the realizer that owns this point
     * @param x the initial x coordinate
     * @param y the initial y coordinate
     */
    protected ControlPoint( final EdgeRealizerHandle owner, final double x, final double y ) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    //~ Methods ----------------------------------------------------------------

    /**
     * Returns the edge of the realizer that owns this point.
     * @return the edge of the owning realizer
     */
    public Edge2 getModel() {
        return owner.getEdge ();
    }

    /**
     * Return the owner of this point.
     * @return the owner realizer of this point
     */
    public EdgeRealizerHandle getOwner() {
        return owner;
    }

    /**
     * Sets the position of this point to the given coordinates.
     * @param x the x-coordinate to set
     * @param y the y-coordinate to set
     */
    public void setPosition( final double x, final double y ) {
        final double oldX = this.x;
        final double oldY = this.y;
        // The fields are updated before the owner is notified, so controlPointMoved sees the new
        // position and receives the old one as arguments.
        this.x = x;
        this.y = y;
        /* propagate */owner.controlPointMoved(this, oldX, oldY);
        owner.invalidate ();
    }

    /**
     * Translates this point by the given coordinates.
     * @param tx the x-translation
     * @param ty the y-translation
     */
    public void translate( final double tx, final double ty ) {
        x += tx;
        y += ty;
        /* propagate */owner.controlPointMoved(this, x - tx, y - ty);
        owner.invalidate ();
    }

    /**
     * Returns the current x-coordinate of this point.
     * @return the current x-coordinate of this point.
     */
    public double getX() {
        return x;
    }

    /**
     * Returns the current y-coordinate of this point.
     * @return the current y-coordinate of this point.
     */
    public double getY() {
        return y;
    }

    /**
     * Returns whether this point is selected.
     * @return whether this point is selected
     */
    public boolean isSelected() {
        return selected;
    }

    Point2 getPoint() {
        return new Point2(getX(), getY());
    }

    /**
     * Sets the point to selected status.
     * @param selected the new selection status
     */
    public void setSelected( final boolean selected ) {
        // Notifies only on an actual change, and only when the owner belongs to a view.
        if (selected != this.selected) {
            this.selected = selected;
            final GraphView world = owner.getView ();

            if (world != null) {
                world.selectionChanged(this);
            }
        }
    }

    /**
     * Checks if the given coordinate is near to this point.
     * @param x the x-coordinate of the point to check
     * @param y the y-coordinate of the point to check
     * @return <code>true</code> if the given coordinate is near this point
     */
    public boolean isNear( final double x, final double y ) {
        // A strict squared-distance test with radius 5. An offset of (3,4) gives exactly 25 and is
        // not near.
        return (((this.x - x) * (this.x - x)) + ((y - this.y) * (y - this.y))) < 25;
    }

    /**
     * Convenience method to check if this point is contained in a rectangle.
     * @param left the leftmost x-coordinate of the rectangle to check
     * @param y the topmost y-coordinate of the rectangle to check
     * @param width the width of the rectangle to check
     * @param height the height of the rectangle to check
     * @return <code>true</code> if this point is contained in the given
     * rectangle
     */
    public boolean isInRect( final double left, final double y, final double width, final double height ) {
        // Edges are inclusive. The parameter y shadows the field, hence this.y. A negative width
        // or height contains nothing.
        return (x <= (left + width)) && (x >= left) && (this.y <= (y + height)) && (this.y >= y);
    }

    /**
     * Draws this point in the given graphics context.
     * @param gfx the graphics context to draw into
     */
    public void draw( final Graphics2D gfx ) {
        ControlPoint.drawHandleColored(gfx, this.x, this.y, Color.black);
    }

    /**
     * Convenience method for subclasses to draw a handle.
     * @param gfx the graphics context to draw into
     * @param x the x-coordinate of the point where the handle should be
     * centered
     * @param y the y-coordinate of the point where the handle should be
     * centered
     */
    public static void drawHandleAt( final Graphics2D gfx, final double x, final double y ) {
        ControlPoint.drawHandleColored(gfx, x, y, Color.black);
    }

    /**
     * Draws four 4x4 squares at offsets -5 and +1 around (x,y). Together they cover a 10x10 box
     * with a 2-pixel cross left open through the centre. Colour and stroke are restored
     * afterwards.
     */
    public static void drawHandleColored( final Graphics2D gfx, final double x, final double y, final Color color ) {
        final Color old = gfx.getColor();
        // The scratch rectangle is shared, so its size is set on every call before use.
        final Rectangle2D.Double rect = ScratchShapes.get().handleRect;
        rect.height = 4;
        rect.width = 4;

        final Stroke s = gfx.getStroke();
        gfx.setStroke(StrokeConstants.HANDLE_STROKE);
        gfx.setColor(color);
        rect.x = x - 5;
        rect.y = y - 5;
        gfx.fill(rect);
        rect.x = x + 1;
        rect.y = y + 1;
        gfx.fill(rect);
        rect.x = x - 5;
        rect.y = y + 1;
        gfx.fill(rect);
        rect.x = x + 1;
        rect.y = y - 5;
        gfx.fill(rect);

        gfx.setColor(old);
        gfx.setStroke(s);
    }

    /**
     * Returns a string representation of this point.
     * @return a string representation of this point
     */
    public String toString() {
        // The format is "(x y)", e.g. "(1.5 2.0)".
        return new StringBuffer().append("(").append(x).append(' ').append(y).append(')').toString();
    }
}
