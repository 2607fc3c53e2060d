package app.editor;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import app.reflect.NodeHandle;

/**
 * How a node of a GraphView looks: a box with a fill colour and a text, placed in world
 * coordinates by its upper left corner.
 */
public class NodeRealizerImplHandle implements app.mirira.NodeSize {
    public static boolean FLAG;
    public static boolean TEST;
    public static boolean globalFlag;
    public static boolean enabled;
    public static boolean ENABLED;
    public static boolean controlFlag;
    public static boolean fallThrough;
    public static boolean debugMode;
    public static boolean ALTERNATE_SHAPES;

    NodeHandle node;
    private double x;
    private double y;
    private double width = 60;
    private double height = 30;
    private String text = "";
    private Color fillColor = new Color(255, 204, 0);
    private Object data;

    public NodeRealizerImplHandle() {
    }

    public NodeHandle getNode() {
        return node;
    }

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

    /**
     * For example, x 10 and width 60 give a centre x of 40.
     */
    public double getCenterX() {
        return x + width / 2;
    }

    public double getCenterY() {
        return y + height / 2;
    }

    public void setLocation(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public void setCenter(final double cx, final double cy) {
        // Uses the present size, so the size must be set before the centre; a later size change
        // moves the centre.
        setLocation(cx - width / 2, cy - height / 2);
    }

    public void setSize(final double w, final double h) {
        // With a style, each side is clamped between the primary model's (minimum) and the
        // secondary model's (maximum) size, e.g. limits 20 to 100 turn 150 into 100 and 10 into
        // 20. If the minimum is above the maximum, the minimum wins.
        this.width = style == null ? w : Math.max(style.getPrimaryModel().width, Math.min(style.getSecondaryModel().width, w));
        this.height = style == null ? h : Math.max(style.getPrimaryModel().height, Math.min(style.getSecondaryModel().height, h));
    }

    public Rectangle2D.Double getBounds() {
        return new Rectangle2D.Double(x, y, width, height);
    }

    public boolean containsPoint(final double px, final double py) {
        // Points on the edges count as inside.
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    public String getLabelText() {
        return text;
    }

    public void setLabelText(final String text) {
        this.text = text;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(final Color c) {
        fillColor = c;
    }

    public Object getData() {
        return data;
    }

    public void setData(final Object data) {
        this.data = data;
    }

    /**
     * A copy with the same place, size, text, colour, style, labels and data (copied by the user data handler,
     * if any), bound to no node.
     */
    public NodeRealizerImplHandle createCopy() {
        // The node field stays null, so the copy draws no node until it is registered.
        final NodeRealizerImplHandle r = new NodeRealizerImplHandle();
        r.x = x;
        r.y = y;
        r.width = width;
        r.height = height;
        r.text = text;
        r.fillColor = fillColor;
        // Without a handler the copy shares the data object itself. With a handler, the handler
        // makes the copy's data.
        r.data = userDataHandler == null ? data : userDataHandler.copyUserData(this, data, r);
        // The style is shared, not copied.
        r.style = style;
        r.userDataHandler = userDataHandler;
        for (Object l : labels) {
            // Each label is cloned and given the copy as its parent through addLabel.
            r.addLabel((NodeLabelHandle) ((NodeLabelHandle) l).clone());
        }
        return r;
    }

    /**
     * Paints the box in world coordinates; a selected node gets a thick outline.
     */
    public void paint(final Graphics2D g, final boolean selected) {
        final Rectangle2D.Double r = getBounds();
        g.setColor(fillColor);
        g.fill(r);
        g.setColor(Color.black);
        g.setStroke(new BasicStroke(selected ? 3f : 1f));
        g.draw(r);
        // Reset to a 1 pixel stroke, so the labels and the text are not drawn thick.
        g.setStroke(new BasicStroke(1f));
        paintLabels(g, selected);
        if (text != null && text.length() > 0) {
            final FontMetrics fm = g.getFontMetrics();
            // a tall box (a group) has its text at the top, clear of what it holds
            final double baseline = height > 40 ? y + fm.getAscent() + 4 : getCenterY() + fm.getAscent() / 2.0 - 1;
            // Centred across the box by the string's width in the context's font.
            g.drawString(text, (float) (getCenterX() - fm.stringWidth(text) / 2.0), (float) baseline);
        }
    }

    /**
     * A grey shadow below and right of the box, painted before the nodes.
     */
    public void paintShadow(final Graphics2D g) {
        // Only the colour is changed, and it is restored afterwards.
        final Color old = g.getColor();
        // Black at alpha 40 of 255, so what lies under the shadow shows through.
        g.setColor(new Color(0, 0, 0, 40));
        g.fill(new java.awt.geom.Rectangle2D.Double(getX() + 3, getY() + 3, getWidth(), getHeight()));
        g.setColor(old);
    }

    /**
     * The node itself, unselected.
     */
    public void paintFill(final Graphics2D g) {
        paint(g, false);
    }

    /**
     * Adds the box to r; an r of negative size is replaced by it.
     */
    public void addBoundsTo(final java.awt.geom.Rectangle2D.Double r) {
        // A negative size marks an empty rectangle. Otherwise add would pull that rectangle's own
        // corner into the union.
        if (r.width < 0 || r.height < 0) {
            r.setFrame(getBounds());
        } else {
            r.add(getBounds());
        }
    }

    // node style (minimum and maximum size), user data hooks and state I/O
    private NodeStyle style;
    private UserDataHandlerDelegate userDataHandler;

    public NodeStyle getStyle() {
        return style;
    }

    /**
     * Sets the size limits that setSize honours from now on; the present size is brought within them.
     */
    public void setStyle(final NodeStyle style) {
        this.style = style;
        // A null style leaves the size as it is.
        setSize(width, height);
    }

    public UserDataHandlerDelegate getUserDataHandler() {
        return userDataHandler;
    }

    public void setUserDataHandler(final UserDataHandlerDelegate handler) {
        userDataHandler = handler;
    }

    /**
     * Writes place, size, text and colour, then the data through the user data handler, if any.
     */
    public void writeState(final java.io.ObjectOutputStream out) throws java.io.IOException {
        out.writeDouble(x);
        out.writeDouble(y);
        out.writeDouble(width);
        out.writeDouble(height);
        out.writeUTF(text);
        // Written as ARGB with alpha; readState keeps the alpha by passing true.
        out.writeInt(fillColor.getRGB());
        // The flag is written even without a handler, so readState can tell whether handler data
        // follows.
        out.writeBoolean(userDataHandler != null);
        if (userDataHandler != null) {
            userDataHandler.storeUserData(this, data, out);
        }
    }

    public void readState(final java.io.ObjectInputStream in) throws java.io.IOException {
        // Reads in the same order writeState writes, x before y, since arguments are evaluated
        // left to right.
        setLocation(in.readDouble(), in.readDouble());
        // setSize applies the style's limits, so a size read back may differ from the one written.
        setSize(in.readDouble(), in.readDouble());
        text = in.readUTF();
        fillColor = new Color(in.readInt(), true);
        if (in.readBoolean() && userDataHandler != null) {
            data = userDataHandler.readUserData(this, in);
        }
    }

    // node labels placed by their models around the box
    private final java.util.ArrayList labels = new java.util.ArrayList();

    public void addLabel(final NodeLabelHandle label) {
        labels.add(label);
        // The label learns its owner. Adding a label already held lists it a second time.
        label.setParent(this);
    }

    public void removeLabel(final NodeLabelHandle label) {
        // The parent is cleared only if the label was held here.
        if (labels.remove(label)) {
            label.setParent(null);
        }
    }

    public int labelCount() {
        return labels.size();
    }

    public NodeLabelHandle getLabel(final int i) {
        return (NodeLabelHandle) labels.get(i);
    }

    /** A label changed: the views of the node's graph are repainted. */
    public void onLabelChanged(final NodeLabelHandle label) {
        // Only a node in a GraphView causes a refresh. A realizer bound to no node ignores label
        // changes.
        if (node != null && node.getGraph() instanceof GraphView) {
            ((GraphView) node.getGraph()).refresh();
        }
    }

    private void paintLabels(final Graphics2D g, final boolean selected) {
        for (Object l : labels) {
            PainterSet.DEFAULT.paint((NodeLabelHandle) l, g, selected);
        }
    }

    private boolean moving;

    /** Marks the realizer as being moved by a drag. */
    public void setMoving(final boolean moving) {
        this.moving = moving;
    }

    // switched on and off by ToggleSetter while an animation runs
    private boolean toggled;

    public void setToggled(final boolean toggled) {
        this.toggled = toggled;
    }

    public void paintLabel(final Graphics2D g) {
        paintLabels(g, false);
    }

    // group hierarchy: the bounds of the node this realizer draws, null when it draws none in an editor graph
    public app.graph.tree.NodeBounds getNodeBounds() {
        return node != null && node.getGraph() instanceof GraphView ? ((GraphView) node.getGraph()).nodeViewOf(node).getBounds() : null;
    }

    /**
     * Makes this realizer the one that draws the node in its graph.
     */
    public void register(final NodeHandle n) {
        ((GraphView) n.getGraph()).attach(n, this);
    }

    /**
     * A copy of this realizer, for a node made in another graph from the one it draws.
     */
    public NodeRealizerImplHandle getRootRealizer() {
        // Always a fresh copy bound to no node, never this realizer.
        return createCopy();
    }

    // --- overlay factory: the toggle ToggleSetter switches (OverlayFactory) ---

    /**
     * The toggle state; an overlay factory's secondary adapter keeps it while it runs.
     */
    public boolean getModel() {
        return toggled;
    }
}
