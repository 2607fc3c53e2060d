/*
 * Animates an edge along its path by hiding it and drawing two overlay control edges that meet at
 * a middle control node, which the superclass gets as its animated value. initialize places the
 * end nodes on the path's end points and puts every interior point on the edge ahead of the middle
 * node. calcFrame then hands those bends to the edge behind it. dispose restores visibility and
 * removes the overlay. calcFrame and dispose rely on what initialize sets up.
 */
package app.editor;

import java.awt.geom.GeneralPath;

/**
 * A <code>EdgePathAnimator</code> that animates an edge path with the help of
 * two control edges whose bends are moved from one to the other.
 */
final class PolylineEdgeAnimator extends EdgePathAnimator {

    /**
     * Index of the middle control node and number of control edges.
     */
    private static final int CONTROL_POINTS = 2;

    private final EdgeRealizerHandle edge;
    
    private final EdgeRealizerHandle sourceCopy;

    private final EdgeRealizerHandle targetCopy;
    
    private final AnimationHook callback;
    
    private final RootNodeView graphFactory;
    
    private final boolean reversed;
    
    private final int firstIndex;
    
    private final int lastIndex;
    
    private final NodeRealizerImplHandle[] controlNodes;
    
    private EdgeRealizerHandle[] controlEdges;

    private GraphView edgeGraph;
    
    private int pointIndex;
    
    private boolean wasVisible;
    
    PolylineEdgeAnimator(final EdgeRealizerHandle edge, 
            final EdgeRealizerHandle source, final EdgeRealizerHandle target, 
            final boolean reversed,
            final Startable childDuration, final long pool, final AnimationHook hk) {
        
        // The animated value starts as an empty holder and is filled below, because the middle
        // node can only be created after super returns.
        super(null, !reversed, new ValueHolder(null),
            AnimationSupport.DEFAULT, childDuration, pool);
        
        this.edge = edge;
        this.sourceCopy = source.createCopy();
        this.targetCopy = target.createCopy();
        this.callback = hk;
        this.graphFactory = new RootNodeView();
        this.reversed = reversed;
        // Not reversed gives firstIndex 1 and lastIndex 0; reversed gives 0 and 1. The edge at
        // firstIndex runs into the middle node, and the edge at lastIndex runs out of it.
        this.firstIndex = this.reversed ? 0 : 1;
        this.lastIndex = this.reversed ? 1 : 0;
        
        controlNodes = new NodeRealizerImplHandle[CONTROL_POINTS + 1];
        
        // Creates three 1x1 nodes: indices 0 and 1 hold the path ends, and index CONTROL_POINTS
        // (2) is the moving middle node.
        for (int i = 0; i < controlNodes.length; i++) {
            controlNodes[i] = graphFactory.getNodeRealizer(graphFactory.createNode());
            controlNodes[i].setSize(1, 1);
        }
        
        ((ValueHolder) value).setValue(controlNodes[CONTROL_POINTS]);
        
        controlEdges = new EdgeRealizerHandle[CONTROL_POINTS];
        controlEdges[firstIndex] = graphFactory.getEdgeRealizer(graphFactory.createEdge(
                controlNodes[firstIndex].getNode(), 
                controlNodes[CONTROL_POINTS].getNode()
            ));
        controlEdges[lastIndex] = graphFactory.getEdgeRealizer(graphFactory.createEdge(
            controlNodes[CONTROL_POINTS].getNode(), 
            controlNodes[lastIndex].getNode()
        ));
    }
    
    /**
     * Overridden to compute the path with both arrows set to {@link ArrowType#NONE}.
     */
    protected GeneralPath buildPath() {
        if (edge.getSourceArrow() == ArrowType.NONE && edge.getTargetArrow() == ArrowType.NONE) {
            path = edge.getPath();
            return path;
        } else {
            final ArrowType oldsp = edge.getSourceArrow();
            final ArrowType oldtp = edge.getTargetArrow();
            edge.setSourceArrow(ArrowType.NONE);
            edge.setTargetArrow(ArrowType.NONE);
            path = edge.getPath();
            edge.setSourceArrow(oldsp);
            edge.setTargetArrow(oldtp);
            return path;
        }
    }

    public void initialize() {

        // An empty path has no current point, so this returns before super.initialize; calcFrame
        // and dispose test points for null to recognise this case.
        if(buildPath().getCurrentPoint()==null ){
            return;
        }

        // Visibility is recorded so dispose can put it back while the control edges stand in for
        // the hidden edge.
        wasVisible = edge.isVisible();

        if (wasVisible) {
            edge.setVisible(false);
        }

        // When not reversed, the arrows of both copies are swapped before their style is copied to
        // the control edges.
        if (!reversed) {
            ArrowType sp = sourceCopy.getSourceArrow();
            sourceCopy.setSourceArrow(sourceCopy.getTargetArrow());
            sourceCopy.setTargetArrow(sp);

            ArrowType tp = targetCopy.getSourceArrow();
            targetCopy.setSourceArrow(targetCopy.getTargetArrow());
            targetCopy.setTargetArrow(tp);
        }

        copyEdgeState(sourceCopy, controlEdges[firstIndex]);
        copyEdgeState(targetCopy, controlEdges[lastIndex]);

        super.initialize();
        // points is filled by super.initialize, so these placements must follow that call; the
        // middle node starts on the first end node.
        controlNodes[firstIndex].setCenter(points[0].getX(), points[0].getY());
        controlNodes[lastIndex].setCenter(points[points.length - 1].getX(), points[points.length - 1].getY());
        controlNodes[CONTROL_POINTS].setCenter(
            controlNodes[firstIndex].getCenterX(), 
            controlNodes[firstIndex].getCenterY()
        );
        
        // Interior points 1 to length-2 become bends of the edge ahead. For example, 5 points give
        // 3 bends, while points 0 and 4 are held by the end nodes.
        for (int i = 1, s = points.length - 1; i < s; ) {
            controlEdges[lastIndex].appendBend(points[i].getX(), points[i].getY());
            i++;
        }
        
        pointIndex = 0;
        edgeGraph = edge.getGraph();
        edgeGraph.addOverlayGraph(graphFactory);
        
        if (callback != null) {
            callback.register(graphFactory);
        }
    }
    
    public void calcFrame(double frameRate) {
        
        if (points == null) {
            return;
        }
        super.calcFrame(frameRate);
        if (frameRate < 1.0) {
            // Moves the front bend of the edge ahead onto the edge behind until pointIndex reaches
            // reachedCount; with reachedCount 2 and pointIndex 0, two bends move in this frame.
            for (; pointIndex < reachedCount; ) {
                ControlPoint lep = controlEdges[lastIndex].removeBend(
                    controlEdges[lastIndex].getBend(0)
                );
                controlEdges[firstIndex].insertBend(lep, 
                    controlEdges[firstIndex].lastBend(), 0);
                pointIndex++;
            }
        } else {
            // At the final frame every remaining bend moves, so the whole path ends up on the edge
            // behind.
            for (; controlEdges[lastIndex].bendCount() > 0;) {
                ControlPoint lep = controlEdges[lastIndex].removeBend(
                    controlEdges[lastIndex].getBend(0)
                );
                controlEdges[firstIndex].insertBend(lep, 
                    controlEdges[firstIndex].lastBend(), 0);
            }
        }
    }
    
    public void dispose() {
        
        // Nothing was installed when initialize returned early, so only the superclass is
        // disposed.
        if (points == null) {
            super.dispose();
            return;
        }
        
        edge.setVisible(wasVisible);
        if (callback != null) {
            callback.unregister(graphFactory);
        }
        edgeGraph.removeOverlayGraph(graphFactory);
        edgeGraph = null;

        // initialize appends bends without clearing them first, so both control edges are emptied
        // here or a rerun would stack stale bends.
        for (int i = 0; i < controlEdges.length; i++) {
            controlEdges[i].clearBends();
        }
        super.dispose();
    }

    private static void copyEdgeState(final EdgeRealizerHandle source, 
            final EdgeRealizerHandle target) {

        target.setLineColor(source.getLineColor());
        target.setLineType(source.getLineType());
        target.setSourceArrow(source.getSourceArrow());
        target.setTargetArrow(source.getTargetArrow());
        target.setVisible(source.isVisible());
        target.setAppearance(source.getAppearance());
    }
}
