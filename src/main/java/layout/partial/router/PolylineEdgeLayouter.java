/*
 * Wraps a PolylineRouter as an edge layout stage. prepare sets the default descriptor's
 * restriction and the router's distances and scope from the context. routeEdge then adjusts
 * penalties, gives each port's edge its own copy of the default descriptor through a temporary
 * edge map registered under the router's descriptor key, runs the router, and afterwards puts back
 * whatever map was registered under that key before.
 */
package layout.partial.router;

import app.reflect.DataMap;
import app.reflect.Mapper;
import app.mirira.GraphModelBase;
import layout.partial.GraphProperties;
import app.mirira.Layouter;
import layout.partial.routing.polyline.EdgeDescriptor;
import layout.partial.routing.polyline.GridInfo;
import layout.partial.routing.polyline.PolylineRouter;

import java.util.Iterator;

/**
 * Implementation of <code>EdgeLayoutStage</code> that uses <code>PolylineRouter</code> for the final routing
 * of edges.
 */
class PolylineEdgeLayouter implements EdgeLayoutStage {
    private final PolylineRouter layouter;

    PolylineEdgeLayouter(Object switchGroup) {
        this.layouter = new PolylineRouter();
        layouter.setSelectionKey(switchGroup);
    }

    public void prepare(EdgeLayoutContext ctx) {
        EdgeDescriptor p = layouter.getDefaultDescriptor();
        // Context kind 4 gets restriction 1 and every other kind 0; with Switches.debug on, kind 4
        // also ends at 0.
        if (ctx.getKind() == 4) {
            p.setRestriction((byte) 1);
            if (Switches.debug) p.setRestriction((byte) 0);
        } else {
            p.setRestriction((byte) 0);
        }
        layouter.setNodeDistance(ctx.getSourceIndex());
        layouter.setEdgeDistance(ctx.getSourceIndex());
        layouter.setGridDistance(ctx.getTargetIndex());
        layouter.setScope((byte) 2);
        layouter.setEdgeDistance(5.0D);
    }

    public void routeEdge(EdgeLayoutContext ctx, DataMap state) {
        boolean skipts = Switches.debug;

        GraphModelBase mgr = ctx.getGraph();
        layouter.setScope(ctx.getLayoutIndex());
        // Only dense graphs raise the penalty to 50 on the first pass; every later pass sets it to
        // 10.
        if (ctx.isFirstPass()) {
            if (GraphProperties.isDense(mgr)) {
                layouter.getDefaultDescriptor().getPenaltySettings().setPenalty(50.0D);
                if (skipts) layouter.getDefaultDescriptor().getPenaltySettings().setPenalty(10.0D);
            }
        } else {
            layouter.getDefaultDescriptor().getPenaltySettings().setPenalty(10.0D);
        }
        // Temporarily replace the registered edge layout descriptors by per-port descriptors.
        Mapper edgeLayoutDescriptorDataMapper1 = mgr.createEdgeMap();
        // The previous provider is kept so it can be restored after layout; when it is null the
        // key is removed instead.
        DataMap edgeLayoutDescriptorMap1 = mgr.getDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
        mgr.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", edgeLayoutDescriptorDataMapper1);
        EdgeDescriptor lMe = layouter.getDefaultDescriptor();
        Iterator portIterator = ctx.getPorts().iterator();
        do {
            if (!portIterator.hasNext()) break;
            PortEntry p = (PortEntry) portIterator.next();
            // Copying keeps per-edge changes off the shared default; each end segment takes the
            // smaller length, e.g. default 20 and port 8 give 8.
            EdgeDescriptor _ptmp = lMe.copy();
            _ptmp.setMinFirstSegmentLength(Math.min(lMe.getMinFirstSegmentLength(), p.getFirstSegmentLength()));
            _ptmp.setMinLastSegmentLength(Math.min(lMe.getMinLastSegmentLength(), p.getLastSegmentLength()));
            _ptmp.setSpacing(ctx.getSpacing());
            edgeLayoutDescriptorDataMapper1.set(p.getEdge(), _ptmp);
        } while (!skipts);

        // A positive bend offset becomes the grid spacing with origin 0,0; zero or less turns the
        // grid off.
        if (ctx.getBendOffset() > 0.0D) layouter.setGrid(new GridInfo(0.0D, 0.0D, ctx.getBendOffset())); else layouter.setGrid(null);
        layouter.doLayout(mgr);

        //Dispose the temporary edge layout descriptor map
        mgr.disposeEdgeMap(edgeLayoutDescriptorDataMapper1);

        //Restore old edge layout descriptors in the graph, if any.
        if (edgeLayoutDescriptorMap1 != null) mgr.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", edgeLayoutDescriptorMap1); else mgr.removeDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
    }

    public Layouter getLayouter() {
        return layouter;
    }
}
