package app.geom;

/**
 * Rectangle turned in the plane: its anchor corner, its size, and its up vector, the unit
 * direction from the anchor along the height side. Unturned the up vector is (0, -1) and the
 * anchor is the lower left corner; the width side runs along (-upY, upX).
 */
public class Label {
    private double anchorX;
    private double anchorY;
    private double width;
    private double height;
    private double upX;
    private double upY;

    public Label(final double anchorX, final double anchorY, final double width, final double height,
                 final double upX, final double upY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.width = width;
        this.height = height;
        // The up vector is normalised; a zero vector here leaves both parts 0.
        setUpVector(upX, upY);
    }

    /**
     * The unturned rectangle with the given smallest coordinates.
     */
    public Label(final double x, final double y, final double width, final double height) {
        // The anchor is the lower left corner, so y + height: (10, 20, 30, 5) has anchor (10, 25).
        this(x, y + height, width, height, 0, -1);
    }

    public Label(final Point2 anchor, final Dimension2 size) {
        // This anchor is taken as given, not as the smallest corner.
        this(anchor.x, anchor.y, size.width, size.height, 0, -1);
    }

    public Label(final Label other) {
        this(other.anchorX, other.anchorY, other.width, other.height, other.upX, other.upY);
    }

    public double getAnchorX() {
        return anchorX;
    }

    public double getAnchorY() {
        return anchorY;
    }

    public Point2 getAnchor() {
        return new Point2(anchorX, anchorY);
    }

    public double getUpX() {
        return upX;
    }

    public double getUpY() {
        return upY;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public Dimension2 getSize() {
        return new Dimension2(width, height);
    }

    public void setSize(final double width, final double height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Normalised; a zero vector leaves the up vector as it was.
     */
    public void setUpVector(final double x, final double y) {
        final double len = Math.hypot(x, y);
        if (len > 0) {
            upX = x / len;
            upY = y / len;
        }
    }

    /**
     * Turn of the up vector from (0, -1), in radians.
     */
    public double getAngle() {
        // Up (0, -1) gives 0 and up (1, 0) gives π/2.
        return Math.atan2(upX, -upY);
    }

    public void setAngle(final double angle) {
        // The inverse of getAngle.
        setUpVector(Math.sin(angle), -Math.cos(angle));
    }

    public void setLocation(final double x, final double y) {
        anchorX = x;
        anchorY = y;
    }

    public void translate(final double dx, final double dy) {
        setLocation(anchorX + dx, anchorY + dy);
    }

    public Point2 getCenter() {
        // Anchor plus half the width side plus half the height side: unturned, anchor (10, 25), 30
        // x 5 gives (25, 22.5).
        return new Point2(anchorX + (-upY * width + upX * height) / 2, anchorY + (upX * width + upY * height) / 2);
    }

    public void setCenter(final Point2 c) {
        final Point2 now = getCenter();
        // Moves the anchor only; size and turn stay.
        translate(c.x - now.x, c.y - now.y);
    }

    /**
     * The corners from the anchor on, as x, y pairs.
     */
    public double[] getCorners() {
        // Anchor, along the width, the opposite corner, along the height: the corners go round the
        // rectangle.
        final double wx = -upY * width, wy = upX * width, hx = upX * height, hy = upY * height;
        return new double[]{anchorX, anchorY, anchorX + wx, anchorY + wy, anchorX + wx + hx,
                anchorY + wy + hy, anchorX + hx, anchorY + hy};
    }

    public Listener getBounds() {
        final double[] c = getCorners();
        double minX = c[0], minY = c[1], maxX = c[0], maxY = c[1];
        // Starts from the first corner and takes in the other three.
        for (int i = 2; i < 8; i += 2) {
            minX = Math.min(minX, c[i]);
            maxX = Math.max(maxX, c[i]);
            minY = Math.min(minY, c[i + 1]);
            maxY = Math.max(maxY, c[i + 1]);
        }
        return new Listener(minX, minY, maxX - minX, maxY - minY);
    }

    /**
     * Whether p lies in the rectangle grown by eps on every side.
     */
    public static boolean contains(final Label l, final Point2 p, final double eps) {
        final double dx = p.x - l.anchorX, dy = p.y - l.anchorY;
        // Coordinates of p in the rectangle's own frame; these are true lengths because the up
        // vector is kept at unit length.
        final double along = -l.upY * dx + l.upX * dy, up = l.upX * dx + l.upY * dy;
        return along >= -eps && along <= l.width + eps && up >= -eps && up <= l.height + eps;
    }

    /**
     * Whether the rectangles overlap by more than eps.
     */
    public static boolean intersects(final Label l, final Listener r, final double eps) {
        final double[] a = l.getCorners();
        final double[] b = {r.x, r.y, r.x + r.width, r.y, r.x + r.width, r.y + r.height, r.x, r.y + r.height};
        // Separating axis test: the two axes of r and the two of the label; the shapes overlap
        // when no axis parts them. A positive eps counts shapes within eps of each other as apart.
        return !separated(a, b, 1, 0, eps) && !separated(a, b, 0, 1, eps) && !separated(a, b, l.upX, l.upY, eps)
                && !separated(a, b, -l.upY, l.upX, eps);
    }

    /**
     * Whether the segment comes closer than eps into the rectangle.
     */
    public static boolean overlaps(final Label l, final Geometry segment, final double eps) {
        final double[] a = l.getCorners();
        final Point2 s = segment.getStart(), e = segment.getEnd();
        final double[] b = {s.x, s.y, e.x, e.y};
        // The gap is negative, so a segment within eps still overlaps. The third axis is the
        // segment's normal, skipped for a single point, whose normal would have length zero.
        return !separated(a, b, l.upX, l.upY, -eps) && !separated(a, b, -l.upY, l.upX, -eps)
                && (s.equals(e) || !separated(a, b, s.y - e.y, e.x - s.x, -eps));
    }

    /**
     * Whether anchors, sizes and up vectors differ by at most eps.
     */
    public static boolean matches(final Label a, final Label b, final double eps) {
        return Math.abs(a.anchorX - b.anchorX) <= eps && Math.abs(a.anchorY - b.anchorY) <= eps
                && Math.abs(a.width - b.width) <= eps && Math.abs(a.height - b.height) <= eps
                && Math.abs(a.upX - b.upX) <= eps && Math.abs(a.upY - b.upY) <= eps;
    }

    /**
     * Whether the projections of the two point sets on the axis are more than gap apart.
     */
    private static boolean separated(final double[] a, final double[] b, final double ax, final double ay,
                                     final double gap) {
        // Dividing by the axis length makes the projections true distances, so gap is in plane
        // units.
        final double len = Math.hypot(ax, ay);
        double minA = Double.MAX_VALUE, maxA = -Double.MAX_VALUE, minB = Double.MAX_VALUE, maxB = -Double.MAX_VALUE;
        for (int i = 0; i < a.length; i += 2) {
            final double p = (a[i] * ax + a[i + 1] * ay) / len;
            minA = Math.min(minA, p);
            maxA = Math.max(maxA, p);
        }
        for (int i = 0; i < b.length; i += 2) {
            final double p = (b[i] * ax + b[i + 1] * ay) / len;
            minB = Math.min(minB, p);
            maxB = Math.max(maxB, p);
        }
        return maxA - gap < minB || maxB - gap < minA;
    }

    public String toString() {
        return "anchor (" + anchorX + ", " + anchorY + "), " + width + " x " + height + ", up (" + upX + ", "
                + upY + ")";
    }

    // layout: centre given as coordinates
    public void setCenter(final double x, final double y) {
        setCenter(new Point2(x, y));
    }

    // obstacles: the box around the label
    public Listener getBox() {
        return getBounds();
    }

    // editor: the unturned rectangle of a box (app.editor.LabelLayout)
    public Label(final Listener box) {
        // The box's smallest corner and size, unturned.
        this(box.x, box.y, box.width, box.height);
    }
}
