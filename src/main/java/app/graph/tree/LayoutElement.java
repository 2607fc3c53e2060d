/*
 * Realizer wrapper that answers bounds and style questions by taking its current realizer from
 * getRealizer, asking it for its NodeBounds or NodeStyle, and passing the call on. When there is
 * no realizer, or it offers no such object, getters return fixed defaults and setters do nothing,
 * so these methods never hand back null themselves.
 */
package app.graph.tree;

import app.editor.NodeRealizerImplHandle;
import app.editor.NodeStyle;
import app.graph.RealizerBase;
import app.geom.Dimension2;
import app.geom.Position;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

// Forwards bounds and style queries to the active realizer, with defaults when there is none.
public class LayoutElement
    extends RealizerBase
    implements NodeBounds, NodeStyle {
    public LayoutElement() {
        super();
    }

    public LayoutElement(NodeRealizerImplHandle toClone) {
        super(toClone);
    }

    /**
     * Copies are made through the copy constructor, so a copy is again a LayoutElement.
     */
    public NodeRealizerImplHandle createCopy(NodeRealizerImplHandle ch) {
        return new LayoutElement(ch);
    }

    public Position getPosition() {
        NodeRealizerImplHandle cvt = getRealizer();
        if (cvt != null) {
            NodeBounds inner = cvt.getNodeBounds();
            if (inner != null) {
                return inner.getPosition();
            }
        }
        return new Position(0.0, 0.0, 0.0, 0.0);
    }

    /**
     * AWT insets are converted to a Position and take the same path as setPosition, so they are
     * dropped when no bounds are available.
     */
    public void setInsets(Insets insets) {
        setPosition(new Position(insets));
    }

    public void setPosition(Position insets) {
        NodeRealizerImplHandle cvt = getRealizer();
        if (cvt != null) {
            NodeBounds inner = cvt.getNodeBounds();
            if (inner != null) {
                inner.setPosition(insets);
            }
        }
    }

    public boolean canAlign() {
        NodeRealizerImplHandle cvt = getRealizer();
        if (cvt != null) {
            NodeBounds inner = cvt.getNodeBounds();
            if (inner != null) {
                return inner.canAlign();
            }
        }
        return false;
    }

    public void setAligned(boolean t) {
        NodeRealizerImplHandle cvt = getRealizer();
        if (cvt != null) {
            NodeBounds inner = cvt.getNodeBounds();
            if (inner != null) {
                inner.setAligned(t);
            }
        }
    }

    public Rectangle2D getFrame() {
        NodeRealizerImplHandle cvt = getRealizer();
        if (cvt != null) {
            NodeBounds inner = cvt.getNodeBounds();
            if (inner != null) {
                return inner.getFrame();
            }
        }
        // A negative width and height make this rectangle report itself as empty, so a missing
        // frame is told apart from a zero-sized one at the origin.
        return new Rectangle(0, 0, -1, -1);
    }

    public Dimension2 getPrimaryModel() {
        NodeRealizerImplHandle cvt = getRealizer();
        if (cvt != null) {
            NodeStyle style = cvt.getStyle();
            if (style != null) {
                return style.getPrimaryModel();
            }
        }
        return new Dimension2(0.0, 0.0);
    }

    public Dimension2 getSecondaryModel() {
        NodeRealizerImplHandle cvt = getRealizer();
        if (cvt != null) {
            NodeStyle style = cvt.getStyle();
            if (style != null) {
                return style.getSecondaryModel();
            }
        }
        // With no style the secondary model is unbounded in both directions, unlike the zero
        // primary model.
        return new Dimension2(Double.MAX_VALUE, Double.MAX_VALUE);
    }

}
