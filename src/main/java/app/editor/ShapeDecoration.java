package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * Paints an arbitrary shape with an optional fill and an optional outline.
 */
public class ShapeDecoration implements Paintable {
	/**
	 * fillPaint holds the outline color, and paint2 holds the fill paint.
	 */
	private Shape shape;
	private Color fillColor;
	private Color fillPaint;
	private Stroke stroke;
	private Paint paint2;
	private Rectangle bounds;

	/**
	 * Creates instances of <code>ShapeDecoration</code>.
	 *
	 * @param shape a <code>Shape</code> to draw.
	 * @param fill a <code>Color</code> value or <code>null</code>
	 * if no filling should take place.
	 */
	public ShapeDecoration(final Shape shape, final Color fill) {
		this(shape, fill, null);
	}

	/**
	 * Creates instances of <code>ShapeDecoration</code>.
	 *
	 * @param shape a <code>Shape</code> to draw.
	 * @param fill a <code>Color</code> value or <code>null</code>
	 * if no filling should take place.
	 * @param outline a <code>Color</code> value or <code>null</code>
	 * if no drawing should take place.
	 */
	public ShapeDecoration(final Shape shape, final Color fill,
												 final Color outline) {


		// There is no fill paint and no stroke, so the shape is outlined with the default stroke
		// of the graphics context.
		this(shape, fill, null, outline, null);
	}

	public ShapeDecoration(final Shape shape, final Color fill, final Paint fill2,
												 final Color outline, final Stroke stroke) {
		setShape(shape);
		setFillColor(fill);
		setPaint2(fill2);
		// The outline color is stored in fillPaint.
		setFillPaint(outline);
		setStroke(stroke);
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void paint(Graphics2D g) {
		Paint oldp = g.getPaint();
		Color oldc = g.getColor();
		Stroke olds = g.getStroke();
		try {
			if (fillColor != null) {
				// Set before the color. Because setColor replaces the current paint, the fill
				// paint has no effect whenever fillColor differs from the previous color.
				if (paint2 != oldp) {
					g.setPaint(paint2);
				}
				if (fillColor != oldc) {
					g.setColor(fillColor);
				}
				g.fill(shape);
			}

			// The outline is drawn only when an outline color is set. A null stroke keeps the
			// stroke already in the context.
			if (fillPaint != null) {
				g.setColor(fillPaint);
				if ((stroke != olds) && stroke != null) {
					g.setStroke(stroke);
				}
				g.draw(shape);
			}
		} finally {
			// Restoring in finally leaves the caller's graphics state intact even if fill or draw
			// throws.
			g.setPaint(oldp);
			g.setColor(oldc);
			g.setStroke(olds);
		}
	}

	/**
	 * Returns the <code>Shape</code> instance used to
	 * draw this <code>ShapeDecoration</code>.
	 *
	 * @return a <code>Shape</code> value.
	 */
	public Shape getShape() {
		return shape;
	}

	/**
	 * <p>
	 * Sets <code>shape</code> as the current
	 * <code>java.awt.geom.Shape</code> instance to be painted by this
	 * <code>ShapeDecoration</code>.
	 * </p>
	 *
	 * <p>
	 * Note that only a reference to this
	 * <code>java.awt.geom.Shape</code> instance will be maintained,
	 * so clients will have to ensure to always call
	 * <code>setShape</code> correctly if the <code>Shape</code> has
	 * been modified.
	 * </p>
	 *
	 * @param shape a <code>java.awt.geom.Shape</code> instance that
	 * describes the geometry of this <code>ShapeDecoration</code>.
	 */
	public void setShape(final Shape shape) {
		// Requires a non-null shape. Bounds are recomputed from scratch each time, so a previous
		// stroke margin is not carried over.
		bounds = shape.getBounds();
		this.shape = shape;
		updateBounds();
	}

	//updates the bounds according to new shape, and stroke if any
	public void updateBounds() {
		// Grows the shape bounds by the line width, rounded up, on every side. Example: a width of
		// 1.5 grows a 10 by 10 box to 14 by 14 and moves it by 2.
		if (stroke instanceof BasicStroke) {
			//fast, sloppy bounds for basic strokes
			final int grow
					= (int) Math.ceil(((BasicStroke) stroke).getLineWidth());
			// Mutates the current bounds in place, so every call grows them again. That includes
			// both the call from setShape and the one from setStroke.
			bounds.x -= grow;
			bounds.y -= grow;
			bounds.width  += 2 * grow;
			bounds.height += 2 * grow;
			if (!NodeRealizerImplHandle.TEST) {
				return;
			}
		}
		if (stroke != null) {
			//need to compute a new stroked shape
			bounds = stroke.createStrokedShape(shape).getBounds();
			if (!NodeRealizerImplHandle.TEST) {
				return;
			}
		}
		// Reached with no stroke set, and the bounds are then just those of the shape.
		bounds = shape.getBounds();
	}

	/**
	 * Returns the <code>java.awt.Color</code> instance used to fill
	 * this <code>ShapeDecoration</code>.
	 *
	 * @return a <code>java.awt.Color</code> instance.
	 */
	public Color fillColor() {
		return fillColor;
	}

	/**
	 * <p>
	 * Sets <code>fill</code> as the <code>java.awt.Color</code> instance
	 * to be used for filling this <code>ShapeDecoration</code>'s
	 * <code>java.awt.Shape</code>.
	 * </p>
	 *
	 * <p>
	 * Note that only a reference to this <code>java.awt.Color</code> instance
	 * will be maintained, so clients need to ensure to always call
	 * <code>setFillColor</code> correctly if the value has been modified.
	 * </p>
	 *
	 * @param fill a <code>java.awt.Color</code> instance with which the
	 * <code>Shape</code> should be filled, or <code>null</code>
	 * if no filling should take place.
	 */
	public void setFillColor(final Color fill) {
		fillColor = fill;
	}

	/**
	 * Returns the <code>java.awt.Color</code> instance used as the
	 * outline color.
	 *
	 * @return a <code>java.awt.Color</code> value.
	 */
	public Color fillPaint() {
		return fillPaint;
	}

	/**
	 * <p>
	 * Sets <code>outline</code> as the <code>java.awt.Color</code> instance
	 * to be used as a drawing color.
	 * </p>
	 *
	 * <p>
	 * Note that only a reference to this <code>java.awt.Color</code> instance
	 * will be maintained, so clients need to ensure to always call
	 * <code>setFillPaint</code> correctly if the value has been modified.
	 * </p>
	 *
	 * @param outline a <code>java.awt.Color</code> instance with which
	 * the <code>Shape</code> should be drawn, or <code>null</code>
	 * if no drawing should take place.
	 */
	public void setFillPaint(final Color outline) {
		fillPaint = outline;
	}


	/**
	 * Returns the <code>java.awt.Stroke</code> instance used for drawing
	 * this decoration.
	 *
	 * @return a <code>java.awt.Stroke</code> instance.
	 */
	public Stroke stroke() {
		return stroke;
	}

	/**
	 * <p>
	 * Sets <code>stroke</code> as the <code>java.awt.Stroke</code> instance to be
	 * used for drawing this <code>ShapeDecoration</code>.
	 * </p>
	 *
	 * <p>
	 * Note that only a reference to this <code>java.awt.Stroke</code> instance
	 * will be maintained, so clients need to ensure to always call
	 * <code>setStroke</code> correctly if the value has been modified.
	 * </p>
	 *
	 * @param stroke a <code>java.awt.Stroke</code> instance to use for
	 * stroking, or <code>null</code> if no stroking should take place.
	 */
	public void setStroke(final Stroke stroke) {
		// oldStroke is not used.
		Stroke oldStroke = this.stroke;
		this.stroke = stroke;
		// Recomputing here keeps the bounds in step with the stroke width.
		updateBounds();
	}

	/**
	 * Returns the <code>java.awt.Paint</code> instance used for filling
	 * the drawn shape.
	 *
	 * @return a <code>java.awt.Paint</code> instance.
	 */
	public Paint paint2() {
		return paint2;
	}

	/**
	 * <p>
	 * Sets <code>paint</code> as the <code>java.awt.Paint</code> instance
	 * to be used as a fill paint.
	 * </p>
	 *
	 * <p>
	 * Note that only a reference to this <code>java.awt.Paint</code> instance
	 * will be maintained, so clients need to ensure to always call
	 * <code>setPaint2</code> correctly if the value has been modified.
	 * </p>
	 *
	 * @param paint2 a <code>java.awt.Paint</code> instance with which
	 * the <code>Shape</code> should be filled.
	 */
	public void setPaint2(final Paint paint2) {
		this.paint2 = paint2;
	}

}
