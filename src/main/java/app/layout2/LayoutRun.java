/*
 * Holds the inputs of one layout pass and builds a new LayoutState for it. The constructor stores
 * the graph, the edge map, the node arrays and the maps, then creates an empty node map from the
 * graph.
 */
package app.layout2;

import app.mirira.GraphModelBase;
import app.reflect.BooleanPropertyMap;
import app.reflect.DataMap;
import app.reflect.NodeHandle;
import app.reflect.PointList;

import java.util.Map;

final class LayoutRun {
    Object owner;
    GraphModelBase graph;
    LayoutState state;
    DataMap edgeMap;
    BooleanPropertyMap nodeMap;
    int layoutMode;
    NodeHandle[] sourceNodes;
    NodeHandle[] targetNodes;
    Map sourceMap, portMap;
    PointList[] paths;

    public LayoutRun(LayoutConfig config, Object owner,
                     GraphModelBase graphModel,
                     BooleanPropertyMap edgeMap, int layoutMode,
                     NodeHandle[] sourceNodes,
                     NodeHandle[] targetNodes,
                     Map sourceMap,
                     Map portMap) {
        // The state is new for every run. It gets the config first, then is initialized from the
        // graph, edge map and mode, and then gets its flag set to false. analyze runs last, on the
        // fully prepared state.
        state = new LayoutState();
        state.setConfig(config);
        this.graph = graphModel;
        this.edgeMap = edgeMap;
        this.layoutMode = layoutMode;
        this.owner = owner;
        this.portMap = portMap;
        this.sourceMap = sourceMap;
        this.sourceNodes = sourceNodes;
        this.targetNodes = targetNodes;
        // createNodeMap gives the run its own node map. It is never handed to the state here.
        nodeMap = graphModel.createNodeMap();

        state.initialize(graphModel, edgeMap, layoutMode);

        state.setFlag(false);
        state.analyze();
    }
}
