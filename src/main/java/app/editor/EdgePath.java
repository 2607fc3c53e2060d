package app.editor;

import java.awt.Paint;
import java.awt.Stroke;

/**
 * An edge realizer with the style the GraphML edge attributes give: fill, arrows at both ends,
 * stroke and reversed rendering. Its subclasses are the kinds of edge path.
 */
public class EdgePath extends EdgeRealizerHandle {
    private Paint fill;
    /**
     * Both arrows start as NONE, fill and stroke as null.
     */
    private ArrowType sourceArrow = ArrowType.NONE;
    private ArrowType targetArrow = ArrowType.NONE;
    private Stroke stroke;
    /**
     * These fields hide the base realizer's own arrow fields, and the accessors here override the
     * base ones, so the base fields stay NONE for an EdgePath.
     */
    private boolean reversed;

    public void setFill(Paint fill) {
        this.fill = fill;
    }

    public Paint getFill() {
        return fill;
    }

    public void setSourceArrow(ArrowType arrow) {
        sourceArrow = arrow;
    }

    public ArrowType getSourceArrow() {
        return sourceArrow;
    }

    public void setTargetArrow(ArrowType arrow) {
        targetArrow = arrow;
    }

    public ArrowType getTargetArrow() {
        return targetArrow;
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isReversed() {
        return reversed;
    }
}
