package app.editor;

import app.reflect.EdgeCursor;
import app.reflect.GraphHandle;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.geom.Listener;
import app.geom.Point2;
import app.mirira.EdgePath;
import app.mirira.LabelGraph;
import app.mirira.LabelSpec;
import app.mirira.LineFeature;
import app.mirira.NodeSize;
import diagram.runner.LayoutExecutor;
import app.mirira.GraphModelBase;
import app.mirira.Layouter;
import diagram.runner.LayouterWrapper;

import java.awt.geom.Rectangle2D;

/**
 * Holds layout settings and passes them on to a {@link LayoutSession}
 * that works on a view and its layout graph.
 */
public class LayoutController implements Layouter {

    /**
     * Milliseconds.
     */
    private static final long DEFAULT_DURATION = 300l;
    private static final boolean DEFAULT_ENABLED = true;
    private static final boolean DEFAULT_ACTIVE = true;

    private Layouter layoutAlgorithm;
    private boolean fitContent;
    private boolean incremental;
    /**
     * Settings are kept here as well as in the session, so a session created later by initLayouter
     * receives them.
     */
    private long duration = DEFAULT_DURATION;

    private boolean selected = DEFAULT_ACTIVE;
    private boolean interactive = DEFAULT_ENABLED;
    private boolean mirrored = DEFAULT_ENABLED;

    /**
     * Null until initLayouter runs and again after dispose; every setter checks for null and then
     * only stores the value.
     */
    private LayoutSession layouter;

    /**
     * Instantiates an uninitialized layout controller.
     * @see #initLayouter
     */
    public LayoutController() {
    }

    /**
     * Instantiates a layout controller that is initialized for the specified
     * <code>view</code> and layout graph.
     * @see #initLayouter
     */
    public LayoutController(Graph2DViewHandle view, LabelGraph labelGraph) {
        initLayouter(view, labelGraph);
    }

    /**
     * Determines whether {@link #runAnimation()} wraps this controller
     * with {@link LayouterWrapper} before running it.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Specifies whether {@link #runAnimation()} wraps this controller
     * with {@link LayouterWrapper} before running it.
     */
    public void setSelected(boolean active) {
        // Forwarded so a running session sees the change at once.
        this.selected = active;
        if (layouter != null) {
            layouter.setSelected(active);
        }
    }

    /**
     * Returns the duration in milliseconds.
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Specifies the duration in milliseconds.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        if (layouter != null) {
            layouter.setDuration(duration);
        }
    }

    /**
     * Returns the layout algorithm.
     */
    public Layouter getLayoutAlgorithm() {
        return layoutAlgorithm;
    }

    /**
     * Specifies the layout algorithm.
     */
    public void setLayoutAlgorithm(Layouter layouter) {
        this.layoutAlgorithm = layouter;
        if (this.layouter != null) { 
            this.layouter.setLayoutAlgorithm(layouter);
        }
    }

    /**
     * Determines whether the content shall be fitted.
     */
    public boolean isFitContent() {
        return fitContent;
    }

    /**
     * Specifies whether the content shall be fitted.
     */
    public void setFitContent(boolean fitContent) {
        this.fitContent = fitContent;
        if (layouter != null) { 
            this.layouter.setFitContent(fitContent);
        }
    }

    /**
     * Resets the current layout session, if any.
     */
    public void reset() {
        if (layouter != null) {
            layouter.reset();
        }
    }

    /**
     * Computes the bounding box of all nodes, edges and labels of the specified graph.
     * The specified result parameter will be used to collect the bounding box
     * and is returned by this method for convenience.
     */
    protected Rectangle2D computeBounds(GraphHandle graph, LabelGraph labelGraph, Rectangle2D result) {
        NodeCursorHandle nc = graph.nodes();
        while (nc.ok()) {
            NodeSize nss = labelGraph.getNodeBox(nc.node());
            // a negative width marks a result that holds no bounds yet
            if (result.getWidth() < 0) {
                result.setFrame(nss.getX(), nss.getY(), nss.getWidth(), nss.getHeight());
            }
            // Both opposite corners are added so the whole node box is covered.
            result.add(nss.getX(), nss.getY());
            result.add(nss.getX() + nss.getWidth(), nss.getY() + nss.getHeight());
            LabelSpec[] sls = labelGraph.getEdgeBends(nc.node());
            if (sls != null && sls.length > 0) {
                for (int i = 0; i < sls.length; i++) {
                    // Node label bounds are placed relative to the node box, so each node's labels
                    // are handled right after that node.
                    Listener ev = sls[i].getLabelBox().getBounds();
                    result.add(ev.x, ev.y);
                    result.add(ev.x + ev.width, ev.y + ev.height);
                }
            }
            nc.next();
        }
        EdgeCursor ec = graph.edges();
        while (ec.ok()) {
            LineFeature[] fls = labelGraph.getEdgeLabels(ec.edge());
            EdgePath path = labelGraph.getEdgePath(ec.edge());
            NodeSize source = labelGraph.getNodeBox(ec.edge().source());
            NodeSize target = labelGraph.getNodeBox(ec.edge().target());
            // Source and target points are offsets from the node centres; for a node at x 10 with
            // width 20 and an offset x of 5, the end point x is 10 + 10 + 5 = 25.
            result.add(source.getX() + source.getWidth() * 0.5 + path.getSourceOffset().x, source.getY() + source.getHeight() * 0.5 + path.getSourceOffset().y);
            result.add(target.getX() + target.getWidth() * 0.5 + path.getTargetOffset().x, target.getY() + target.getHeight() * 0.5 + path.getTargetOffset().y);
            // Bend points are absolute coordinates and are added as they are.
            for (int i = 0; i < path.bendCount(); i++) {
                Point2 p = path.getBend(i);
                result.add(p.x, p.y);
            }
            if (fls != null && fls.length > 0) {
                for (int i = 0; i < fls.length; i++) {
                    // Edge label placement depends on the path and on both end node boxes.
                    Listener ev = fls[i].getPlacement().getBounds();
                    result.add(ev.x, ev.y);
                    result.add(ev.x + ev.width, ev.y + ev.height);
                }
            }
            ec.next();
        }
        return result;
    }

    /**
     * Not stored here, so a session created later does not receive the scale.
     */
    public void setScale(double scale) {
        if (layouter != null) {
            layouter.setScale(scale);
        }
    }

    public void dispose() {
        if (layouter != null) {
            // Cleared so later setters, reset and runAnimation do nothing until initLayouter runs
            // again.
            layouter.dispose();
            layouter = null;
        }
    }

    /**
     * Runs this controller through a {@link LayoutExecutor} on the view of the
     * current layout session.
     */
    public void runAnimation() {
        // Does nothing while no session exists.
        if (layouter != null) {
            Graph2DViewHandle view = layouter.view;

            GraphView g = layouter.graph;
            LayoutExecutor l = new LayoutExecutor(); 
            
            l.setView(view);
            // The hook gets this controller and the session's graph.
            l.setLayoutHook(new LayoutHook(this, g));
            
            // When selected, the executor runs a wrapped controller instead of this one.
            if (selected) {
                l.doLayout(LayouterWrapper.wrap(this));
            } else {
                l.doLayout(this);
            }
        }
    }

    /**
     * Initializes this controller with the specified
     * <code>view</code> and runs it.
     * @see #initLayouter
     * @see #runAnimation
     */
    public void apply(Graph2DViewHandle view, LabelGraph labelGraph) {
        // Always starts a new session, replacing any earlier one without disposing it.
        initLayouter(view, labelGraph);
        runAnimation();
    }

    /**
     * Creates a new layout session for the specified
     * <code>view</code> and passes the current settings to it.
     * @see #isSelected()
     * @see #setSelected(boolean)
     * @see #getDuration()
     * @see #setDuration(long)
     * @see #getLayoutAlgorithm()
     * @see #setLayoutAlgorithm(NodeHandle)
     * @see #isFitContent()
     * @see #setFitContent(boolean)
     */
    protected void initLayouter(Graph2DViewHandle view, LabelGraph labelGraph) {
        // Any earlier session is replaced without being disposed.
        layouter = new LayoutSession(view, labelGraph, this);
        // Every stored setting is copied so the new session starts from the current state.
        layouter.setIncremental(isIncremental());
        layouter.setLayoutAlgorithm(getLayoutAlgorithm());
        layouter.setSelected(isSelected());
        layouter.setDuration(getDuration());
        layouter.setFitContent(isFitContent());
        layouter.setMirrored(isMirrored());
        layouter.setInteractive(isInteractive());
    }

    /**
     * Returns whether this layout controller works incrementally.
     * @see #setIncremental(boolean)
     */
    public boolean isIncremental() {
        return incremental;
    }

    /**
     * Sets whether this layout controller works incrementally.
     */
    public void setIncremental(boolean incremental) {
        this.incremental = incremental;
        if (layouter != null) {
            layouter.setIncremental(incremental);
        }
    }

    /**
     * Determines whether mirroring is used.
     * By default this property is set to <code>true</code>.
     */
    public boolean isMirrored() {
        return mirrored;
    }
    
    /**
     * Specifies whether mirroring is used.
     * By default this property is set to <code>true</code>.
     */
    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        if (layouter != null) layouter.setMirrored(mirrored);
    }
    
    /**
     * Determines whether interactive mode is used.
     * By default, interactive mode is enabled.
     */
    public boolean isInteractive() {
        return interactive;
    }

    /**
     * Specifies whether interactive mode is used.
     * By default, interactive mode is enabled.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        if (layouter != null)
            layouter.setInteractive(interactive);
    }

    /**
     * Whether the layout algorithm can lay out the graph.
     */
    public boolean canLayout(GraphModelBase graph) {
        return layoutAlgorithm != null && layoutAlgorithm.canLayout(graph);
    }

    /**
     * Lays the graph out with the layout algorithm.
     */
    public void doLayout(GraphModelBase graph) {
        layoutAlgorithm.doLayout(graph);
    }
}
