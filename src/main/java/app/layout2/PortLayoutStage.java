/*
 * Wraps the core layouter so that per-edge Port objects act as port constraints. New constraint
 * maps are filled for every edge and registered under the constraint keys. The core layout then
 * runs, and afterwards the earlier maps are put back or the keys are removed, and the new maps are
 * disposed. When neither port map exists, the core runs directly with nothing changed.
 */
package app.layout2;

import app.mirira.AbstractLayoutStage;
import app.mirira.GraphModelBase;
import app.mirira.MultiStageLayouter;
import app.mirira.Port;
import app.mirira.PortConstraintKeys;
import app.mirira.PortInfo;
import app.geom.Point2;
import app.reflect.DataMap;
import app.reflect.Edge2;
import app.reflect.EdgeCursor;
import app.reflect.Mapper;

import java.util.Collection;

class PortLayoutStage extends AbstractLayoutStage {
    private byte edgeStyle = 0;

    public boolean canLayout(GraphModelBase graphModel) {
        return true;
    }

    public void doLayout(GraphModelBase graphModel) {
        // With any other core, edgeStyle keeps its value from an earlier call, starting at 0.
        if (getCoreLayouter() instanceof MultiStageLayouter)
            edgeStyle = ((MultiStageLayouter) getCoreLayouter()).getOrientation();


        DataMap srcPorts, tgtPorts;
        srcPorts = graphModel.getDataMap(Port.SOURCE_PORTS_KEY);
        tgtPorts = graphModel.getDataMap(Port.TARGET_PORTS_KEY);
        if (srcPorts == null && tgtPorts == null) {
            getCoreLayouter().doLayout(graphModel);
            return;
        }
        DataMap savedSrcConstraints, savedTgtConstraints;
        // The earlier maps are saved because the new maps are registered under the same keys and
        // are swapped back out after the core layout.
        savedSrcConstraints = graphModel.getDataMap(PortConstraintKeys.SOURCE_KEY);
        savedTgtConstraints = graphModel.getDataMap(PortConstraintKeys.TARGET_KEY);
        Mapper src, tgt;
        src = graphModel.createEdgeMap();
        graphModel.addDataMap(PortConstraintKeys.SOURCE_KEY, src);
        tgt = graphModel.createEdgeMap();
        graphModel.addDataMap(PortConstraintKeys.TARGET_KEY, tgt);

        for (EdgeCursor ec = graphModel.edges(); ec.ok(); ec.next()) {
            Edge2 e;
            e = ec.edge();
            // Every edge gets an entry for both ends, which is null when neither an earlier
            // constraint nor a usable port applies.
            src.set(e, resolvePort(e, true, savedSrcConstraints, savedTgtConstraints, srcPorts, tgtPorts, graphModel));
            tgt.set(e, resolvePort(e, false, savedSrcConstraints, savedTgtConstraints, srcPorts, tgtPorts, graphModel));
        }

        getCoreLayouter().doLayout(graphModel);
        // Each earlier map is put back under its key, or the key is removed when there was none.
        // Only then is the new map disposed.
        if (savedSrcConstraints != null) {
            graphModel.addDataMap(PortConstraintKeys.SOURCE_KEY,
                    savedSrcConstraints);
        } else {
            graphModel.removeDataMap(PortConstraintKeys.SOURCE_KEY);
        }
        graphModel.disposeEdgeMap(src);
        if (savedTgtConstraints != null) {
            graphModel.addDataMap(PortConstraintKeys.TARGET_KEY,
                    savedTgtConstraints);
        } else {
            graphModel.removeDataMap(PortConstraintKeys.TARGET_KEY);
        }
        graphModel.disposeEdgeMap(tgt);
    }

    /**
     * An earlier constraint for the requested end wins. Otherwise exactly one Port object for that
     * end supplies the constraint. When the port has a location, that location is also set as the
     * edge's start or end point, which changes the graph. No port map, a missing collection, or
     * two or more ports give null.
     */
    private PortInfo resolvePort(Edge2 e, boolean isSrc,
                                 DataMap savedSrcConstraints,
                                 DataMap savedTgtConstraints,
                                 DataMap srcPorts, DataMap tgtPorts,
                                 GraphModelBase graphModel) {
        PortInfo info = null;
        if (isSrc && savedSrcConstraints != null)
            // constraints set earlier
            info = (PortInfo) savedSrcConstraints.get(e);
        else if (!isSrc && savedTgtConstraints != null)
            info = (PortInfo) savedTgtConstraints.get(e);

        if (info != null)
            // nothing to do
            return info;
        Port port;
        // When isSrc holds but srcPorts is null, neither block runs and null is returned.
        if (isSrc && srcPorts != null) {
            // port objects set
            Collection coll = (Collection) srcPorts.get(e);
            if (coll == null) return info;
            if (coll.size() != 1)
                // only a single port object is used
                return info;
            port = (Port) coll.iterator().next();
            if (port.hasLocation()) {
                // specify port position
                double x, y;
                x = port.getX(edgeStyle);
                y = port.getY(edgeStyle);
                graphModel.setEdgeStart(e, new Point2(x, y));
            }
            info = port.getConstraint(edgeStyle);
        }
        if (!isSrc && tgtPorts != null) {
            // port objects set
            Collection coll = (Collection) tgtPorts.get(e);
            if (coll == null) return info;
            if (coll.size() != 1)
                // only a single port object is used
                return info;
            port = (Port) coll.iterator().next();
            if (port.hasLocation()) {
                // specify port position
                double x, y;
                x = port.getX(edgeStyle);
                y = port.getY(edgeStyle);
                graphModel.setEdgeEnd(e, new Point2(x, y));
            }
            info = port.getConstraint(edgeStyle);
        }
        return info;
    }

}
