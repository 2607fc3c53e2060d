/*
 * Paints a view's nodes and edges. paint and paintOverlay each take the clip bounds, or the view's
 * visible rectangle if there are none, widen them by margin and call paintLayers. paintLayers
 * walks a LayerSource's elements, skips those outside the clip and hands the rest to a
 * LayerPainter. When isPrimaryVisible is true, elements are grouped into sections from getLayer,
 * and beginLayer and endLayer bracket each run of equal sections; otherwise they are painted flat
 * with cell -1. A non-null userData makes each element paint inside a synchronized block on that
 * object.
 */
package app.editor;

import app.graph.tree.GraphTreeModel;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.NodeHandle;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

public class LayeredPainter implements EditorHandle {

    /**
     * Returns primaryLayer. paintLayers reads it in the pass with paintGroundLayer false, which is
     * the pass paint runs.
     */
    public LayerSource getSecondary() {
        return primaryLayer;
    }

    /**
     * Returns secondaryLayer. paintLayers reads it in the pass with paintGroundLayer true, which
     * is the pass paintOverlay runs.
     */
    public LayerSource getPrimary() {
        return secondaryLayer;
    }

    public LayeredPainter() {
        this.primaryLayer = new LayerState(this);
        this.secondaryLayer = new LayerState(this);
    }


    /**
     * paintLayers reads this to choose between painting section by section with beginLayer and
     * endLayer calls and flat painting with cell -1.
     */
    public boolean isPrimaryVisible() {
        return this.primaryLayer.isVisible();
    }


    public void setAllTransparent(boolean ispermanent){
        this.primaryLayer.setTransparent(ispermanent);
        this.secondaryLayer.setTransparent(ispermanent);
    }

    public void setPrimaryTransparent(boolean vis) {
        this.primaryLayer.setActive(vis);
    }

    public boolean isPrimaryTransparent() {
        return this.primaryLayer.isActive();
    }

    public RenderingHintValue getRenderingHintValue() {
        return this.renderingHintValue;
    }

    public void setRenderingHintValue(RenderingHintValue id) {
        this.renderingHintValue = id;
    }

    /**
     * Sets the visible flag on both layers. isPrimaryVisible reads it back from primaryLayer only.
     */
    public void setPrimaryVisible(boolean vis) {
        this.primaryLayer.setVisible(vis);
        this.secondaryLayer.setVisible(vis);
    }

    public boolean isPrimaryMarked() {
        return this.primaryLayer.isMarked();
    }

    public void setAllVisible(boolean vis) {
        this.primaryLayer.setMarked(vis);
        this.secondaryLayer.setMarked(vis);
    }

    public boolean isPrimaryEnabled() {
        return this.primaryLayer.isEnabled();
    }

    /**
     * The margin is added on every side of the clip in paint and paintOverlay. prepareHint adds it
     * again around the clip it receives.
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }

    public int getMargin() {
        return this.margin;
    }

    public void setSecondaryVisible(boolean vis) {
        this.secondaryLayer.setEnabled(vis);
    }

    public boolean isSecondaryVisible() {
        return this.secondaryLayer.isEnabled();
    }

    public void setPrimaryEnabled(boolean vis) {
        this.secondaryLayer.setActive(vis);
    }

    public boolean isPrimaryActive() {
        return this.secondaryLayer.isActive();
    }

    /**
     * Derives the clip and installs the rendering hint when renderingHintValue is set. It then
     * paints through paintLayers with paintGroundLayer false and puts back the hint that was in
     * place before.
     */
    public void paint(Graphics2D gfx, GraphView g) {
        /*
         * Use the clip bounds, if possible.
         */
        Rectangle clip = gfx.getClipBounds();

        if (clip == null) {
            /*
             * Without a clip, the visible rectangle of the view is used.
             */
            clip = g.getVisibleRect();
        }

        /*
         * Enlarge the clip by the margin.
         */
        clip.x -= this.margin;
        clip.y -= this.margin;
        // With margin 10, a 100 by 50 clip at (0, 0) becomes 120 by 70 at (-10, -10).
        clip.width += 2 * margin;
        clip.height += 2 * margin;

        // Holds the hint found on gfx before this call, so it can be restored after painting.
        Object prevId = null;
        RenderingHintValue id = this.renderingHintValue;

        if (id != null) {
            // prepareHint fills the hint data for edges in the clip before the value for KEY is
            // derived from the view and the hint.
            prepareHint(id, g, clip);

            prevId = gfx.getRenderingHint(RenderingHintKeys.KEY);
            gfx.setRenderingHint(RenderingHintKeys.KEY, RenderingHintKeys.valueFor(g, id));
        }

        paintLayers(g, gfx, clip, false);


        if (id != null) {
            // Restores the earlier value, possibly null, so later painting on this Graphics2D does
            // not carry this view's hint.
            gfx.setRenderingHint(RenderingHintKeys.KEY, prevId);
        }
    }

    /**
     * paintGroundLayer picks the layer source and the painter type. The four branches differ only
     * in whether elements are grouped into sections and whether each element is locked.
     */
    private void paintLayers(GraphView g, Graphics2D gfx, Rectangle clip, boolean paintGroundLayer) {
        final LayerSource layer = paintGroundLayer ? this.getPrimary() : this.getSecondary();

        if (this.isPrimaryVisible()) {
            // Sectioned painting uses LayeredNodePainter for the paint pass and DelegatingPainter
            // for the overlay pass.
            final LayerPainter painter = !paintGroundLayer ? new LayeredNodePainter(this, null) : new DelegatingPainter(this, null);

            if (!hasUserData()) {
                // -1 means no section is open yet. The getLayer methods in this class never return
                // less than 0.
                int currentSection = -1;

                for (Iterator it = layer.elements(g, 3); it.hasNext();) {
                    final Object o = it.next();

                    if (o instanceof Edge2) {
                        final Edge2 edge = (Edge2)o;
                        final EdgeRealizerHandle edgeRealizer = g.getEdgeRealizer(edge);

                        // Elements whose bounds miss the clip are skipped without opening or
                        // closing a section.
                        if (!this.intersectsEdge(edgeRealizer, clip)) {
                            continue;
                        }

                        final int section = this.getLayer(g, edge);

                        // A change of section closes the open one and opens the new one. Sections
                        // 0, 0, 1, 0 give begin 0, two paints, end 0, begin 1, paint, end 1, begin
                        // 0, paint, end 0. A section is begun again whenever the element order
                        // returns to it.
                        if (section != currentSection) {
                            if (currentSection > -1) {
                                this.endLayer(gfx, currentSection, paintGroundLayer);
                            }

                            this.beginLayer(gfx, section, paintGroundLayer);
                        }

                        painter.paint(gfx, section, edgeRealizer);
                        currentSection = section;
                    }

                    if (o instanceof NodeHandle) {
                        final NodeHandle node = (NodeHandle)o;
                        final NodeRealizerImplHandle realizer = g.getNodeRealizer(node);

                        if (!this.intersectsNode(realizer, clip)) {
                            continue;
                        }

                        final int section = this.getLayer(g, node);

                        if (section != currentSection) {
                            if (currentSection > -1) {
                                this.endLayer(gfx, currentSection, paintGroundLayer);
                            }

                            this.beginLayer(gfx, section, paintGroundLayer);
                        }

                        painter.paint(gfx, section, realizer);
                        currentSection = section;
                    }
                }

                // Closes the last open section. Nothing is closed when no element was painted.
                if (currentSection > -1) {
                    this.endLayer(gfx, currentSection, paintGroundLayer);
                }

                return;
            }

            /*
             * Each element is painted while holding its lock.
             */
            int currentSection = -1;

            // Same walk as above, but each check and paint runs while holding lockFor's object.
            // That object is userData here, so all elements share one lock.
            for (Iterator it = layer.elements(g, 3); it.hasNext();) {
                final Object o = it.next();

                if (o instanceof Edge2) {
                    final Edge2 edge = (Edge2) o;
                    final EdgeRealizerHandle edgeRealizer = g.getEdgeRealizer(edge);

                    synchronized (lockFor(edge)) {
                        if (!this.intersectsEdge(edgeRealizer, clip)) {
                            // continue leaves the synchronized block and releases the lock before
                            // the next element.
                            continue;
                        }

                        final int section = this.getLayer(g, edge);

                        if (section != currentSection) {
                            if (currentSection > -1) {
                                this.endLayer(gfx, currentSection, paintGroundLayer);
                            }

                            this.beginLayer(gfx, section, paintGroundLayer);
                        }

                        painter.paint(gfx, section, edgeRealizer);
                        currentSection = section;
                    }
                }

                if (o instanceof NodeHandle) {
                    final NodeHandle node = (NodeHandle) o;
                    final NodeRealizerImplHandle realizer = g.getNodeRealizer(node);

                    synchronized (lockFor(node)) {
                        if (!this.intersectsNode(realizer, clip)) {
                            continue;
                        }

                        final int section = this.getLayer(g, node);

                        if (section != currentSection) {
                            if (currentSection > -1) {
                                this.endLayer(gfx, currentSection, paintGroundLayer);
                            }

                            this.beginLayer(gfx, section, paintGroundLayer);
                        }

                        painter.paint(gfx, section, realizer);
                        currentSection = section;
                    }
                }
            }

            if (currentSection > -1) {
                this.endLayer(gfx, currentSection, paintGroundLayer);
            }

            return;
        }

        // Flat painting passes cell -1 and never calls beginLayer or endLayer.
        final LayerPainter painter = !paintGroundLayer ? new FlatEdgePainter(this, null) : new FlatNodePainter(this, null);

        if (!hasUserData()) {
            for (Iterator it = layer.elements(g, 3); it.hasNext();) {
                final Object o = it.next();

                if (o instanceof Edge2) {
                    final EdgeRealizerHandle edgeRealizer = g.getEdgeRealizer((Edge2) o);

                    if (!this.intersectsEdge(edgeRealizer, clip)) {
                        continue;
                    }

                    painter.paint(gfx, -1, edgeRealizer);
                }

                if (o instanceof NodeHandle) {
                    final NodeRealizerImplHandle realizer = g.getNodeRealizer((NodeHandle) o);

                    if (!this.intersectsNode(realizer, clip)) {
                        continue;
                    }

                    painter.paint(gfx, -1, realizer);
                }
            }

            return;
        }

        /*
         * Each element is painted while holding its lock.
         */
        for (Iterator it = layer.elements(g, 3); it.hasNext();) {
            final Object o = it.next();

            if (o instanceof Edge2) {
                final Edge2 edge = (Edge2) o;
                final EdgeRealizerHandle edgeRealizer = g.getEdgeRealizer(edge);

                synchronized (lockFor(edge)) {
                    if (!this.intersectsEdge(edgeRealizer, clip)) {
                        continue;
                    }

                    painter.paint(gfx, -1, edgeRealizer);
                }
            }

            if (o instanceof NodeHandle) {
                final NodeHandle node = (NodeHandle) o;
                final NodeRealizerImplHandle realizer = g.getNodeRealizer(node);

                synchronized (lockFor(node)) {
                    if (!this.intersectsNode(realizer, clip)) {
                        continue;
                    }

                    painter.paint(gfx, -1, realizer);
                }
            }
        }
    }

    /**
     * Called when a section starts. It does nothing in this class; overriding it lets a subclass
     * act once per section run.
     */
    protected void beginLayer(Graphics2D gfx, int cell, boolean paintGroundLayer) {
    }


    protected void endLayer(Graphics2D gfx, int cell, boolean paintGroundLayer) {
    }


    /**
     * Paints the node through setupNode. exitNode, reached from paint(gfx, cell, node), fills it
     * through finishNode.
     */
    protected void enterNode(Graphics2D gfx, int cell, NodeRealizerImplHandle nodes) {
        this.setupNode(gfx, nodes);
    }


    protected void enterEdge(Graphics2D gfx, int cell, EdgeRealizerHandle edges) {
        setupEdge(gfx, edges);
    }


    protected void exitNode(Graphics2D gfx, int cell, NodeRealizerImplHandle nodes) {
        finishNode(gfx, nodes);
    }


    protected void exitEdge(Graphics2D gfx, int cell, EdgeRealizerHandle edges) {
        finishEdge(gfx, edges);
    }


    /**
     * An edge belongs to the deeper of its two end nodes: a source at layer 1 and a target at
     * layer 3 give 3.
     */
    protected int getLayer(GraphView g, Edge2 c) {
        return Math.max(this.getLayer(g, c.source()), this.getLayer(g, c.target()));
    }


    /**
     * Counts steps up the hierarchy. A top-level node, whose parent is null, gets 1, and a node
     * inside one group gets 2. Without a hierarchy every node gets 0. The walk stops early when a
     * parent lies in another graph and returns the steps counted so far.
     */
    protected int getLayer(GraphView g, NodeHandle node) {
        boolean frag = NodeRealizerImplHandle.FLAG;
        /*
         * Count the ancestors up to the first one that belongs to another graph.
         */
        GraphTreeModel sg = g.getHierarchy();
        int layer = 0;

        if (sg != null) {
            while (node != null) {
                NodeHandle parent = sg.getParentNode(node);

                if (parent != null && parent.getGraph() != node.getGraph()) {
                    return layer;
                }

                node = parent;
                layer++;

                if (frag) {
                    break;
                }
            }
        }

        return layer;
    }


    /**
     * Resets the hint and sets its clip to margin beyond the given clip. Only when the hint
     * reports a non-zero count does each edge of the view whose realizer intersects the given clip
     * apply itself to the hint.
     */
    protected void prepareHint(RenderingHintValue id, GraphView g, Rectangle2D clip) {
        boolean frag = NodeRealizerImplHandle.FLAG;
        id.reset();

        /*
         * Relate the hint data to the clip area, enlarged by the margin.
         */
        id.setClip(clip.getMinX() - this.margin, clip.getMinY() - margin, clip.getMaxX() + margin, clip.getMaxY() + margin);

        if (id.getCount() != 0) {
            for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
                final EdgeRealizerHandle er = g.getEdgeRealizer(ec.edge());

                if (this.intersectsEdge(er, clip)) {
                    er.applyHint(id);
                }

                if (frag) {
                    break;
                }
            }
        }
    }

    /**
     * Returns the hint value stored under KEY in gfx only when its HintRecord belongs to the
     * edge's graph. It returns null for a null edge, a realizer without an edge, no record, or a
     * record of another graph.
     */
    public static RenderingHintValue hintFor(EdgeRealizerHandle edge, Graphics2D gfx) {
        RenderingHintValue highPerformanceEdge = null;

        if (edge != null && edge.getEdge() != null) {
            /*
             * Extract the current hint from the graphics context.
             */
            final HintRecord ri = (HintRecord) gfx.getRenderingHint(RenderingHintKeys.KEY);

            if (ri != null && ri.getGraph() == edge.getEdge().getGraph()) {
                highPerformanceEdge = ri.getHintValue();
            }
        }

        return highPerformanceEdge;
    }

    /**
     * Bounds go into a Rectangle2D.Double shared through GeometryCache instead of a new one per
     * call. A width and height of -1 mark it empty before addBoundsTo adds the node's bounds.
     */
    protected boolean intersectsNode(NodeRealizerImplHandle node, Rectangle2D clip) {
        Rectangle2D.Double rcd = GeometryCache.getInstance().rectangle;
        rcd.height = rcd.width = -1.0d;
        node.addBoundsTo(rcd);

        return rcd.intersects(clip.getX(), clip.getY(), clip.getWidth(), clip.getHeight());
    }


    protected boolean intersectsEdge(EdgeRealizerHandle edge, Rectangle2D clip) {
        return edge.intersects(clip);
    }

    /**
     * Same clip derivation as paint, but no rendering hint is installed, and paintLayers runs with
     * paintGroundLayer true.
     */
    public void paintOverlay(Graphics2D g, GraphView graph) {
        /*
         * Use the clip bounds, if possible.
         */
        Rectangle clip = g.getClipBounds();

        if (clip == null) {
            /*
             * Without a clip, the visible rectangle of the view is used.
             */
            clip = graph.getVisibleRect();
        }

        /*
         * Enlarge the clip by the margin.
         */
        clip.x -= this.margin;
        clip.y -= this.margin;
        clip.width += 2 * this.margin;
        clip.height += 2 * this.margin;

        this.paintLayers(graph, g, clip, true);

    }

    protected void setupNode(Graphics2D gfx, NodeRealizerImplHandle node) {
        node.paint(gfx, false);
    }

    protected void setupEdge(Graphics2D gfx, EdgeRealizerHandle edge) {
        edge.paint(gfx, false);
    }

    protected void finishNode(Graphics2D gfx, NodeRealizerImplHandle node) {
        node.paintFill(gfx);
    }

    protected void finishEdge(Graphics2D gfx, EdgeRealizerHandle edge) {
        edge.paintFill(gfx);
    }

    public Object getUserData() {
        return this.userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    protected boolean hasUserData() {
        return this.getUserData() != null;
    }

    /**
     * Returns userData when it is set, else the element itself. paintLayers only locks when
     * userData is set, so there the lock is always userData.
     */
    protected Object lockFor(Edge2 edge) {
        Object ud = this.getUserData();

        if (ud == null) {
            ud = edge;
        }

        return ud;
    }

    protected Object lockFor(NodeHandle node) {
        Object ud = this.getUserData();

        if (ud == null) {
            ud = node;
        }

        return ud;
    }

    private final LayerState primaryLayer;
    private final LayerState secondaryLayer;
    private int margin = 10;
    /**
     * Null means paint neither calls prepareHint nor sets a rendering hint.
     */
    private RenderingHintValue renderingHintValue;
    /**
     * A non-null value makes paintLayers paint each element under a lock on this object.
     */
    private Object userData;



    /**
     * The ground pass of one element in a layer cell: the element is finished.
     */
    void paint(final Graphics2D gfx, final int cell, final EdgeRealizerHandle edge) {
        exitEdge(gfx, cell, edge);
    }

    void paint(final Graphics2D gfx, final int cell, final NodeRealizerImplHandle node) {
        exitNode(gfx, cell, node);
    }
}
