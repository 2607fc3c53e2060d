/*
 * Runs a layout through a chain of stages that is rebuilt on every call, around a
 * ValidatingLayouter that wraps this object. Seven default stages sit in a fixed nesting order,
 * and each is linked only while its enable flag is set. User pre-stages wrap all of them, and user
 * post-stages sit just outside the ValidatingLayouter. Before a layout, node boxes are checked for
 * positive width and height. A marker stored on the graph under CHECKED_KEY lets nested calls on
 * the same graph skip that check. Subclasses supply prepare and accepts.
 */
package app.mirira;

import layout.grouping.DelegatingLayouter;
import layout.grouping.GroupingKeys;
import app.mirira.placement.DefaultSortingStage;
import app.reflect.DataMap;
import app.reflect.GraphHandle;
import app.util.MapFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MultiStageLayouter implements Layouter {

    // base-graph marker recording that node size validation already ran for the
    // current layout pass
    private static final String CHECKED_KEY =
            "y.layout.CANONIC_MULTI_STAGE_LAYOUTER_NODE_SIZE_CHECKED_DPKEY";

    /**
     * Default stage objects, replaceable through the setters; each one enters the chain only while
     * its matching flag is true.
     */
    private LayoutStage edgeStage;
    private LayoutStage labelStage;
    private LayoutStage hierarchyStage;
    private LayoutStage reroutingStage;
    private LayoutStage orientationStage;
    private LayoutStage sortingStage;
    private LayoutStage mirroringStage;

    // per-stage enable flags and the user-supplied extra stages
    boolean labelingEnabled = true;
    boolean edgeStageEnabled = true;
    boolean hierarchyEnabled = true;
    boolean reroutingEnabled = false;
    boolean orientationEnabled = true;
    boolean sortingEnabled = false;
    boolean mirroringEnabled = true;

    /**
     * Extra stages from addPreStage and addPostStage; their order in these lists decides how they
     * nest, as traced in buildStageChain.
     */
    List preStages = new ArrayList(5);
    List postStages = new ArrayList(5);

    public MultiStageLayouter() {
        // Each instance creates its own default stages. The sorting stage gets flags 0, and
        // sorting and rerouting start disabled while the other five stages start enabled.
        edgeStage = new DefaultEdgeStage();
        labelStage = new DefaultLabelStage();
        hierarchyStage = new DefaultHierarchyStage();
        reroutingStage = new DefaultReroutingStage();
        orientationStage = new DefaultOrientationStage();
        sortingStage = new DefaultSortingStage();
        ((DefaultSortingStage) sortingStage).setFlags(0L);
        mirroringStage = new DelegatingLayouter();
    }

    /**
     * Not called anywhere in this class; subclasses must implement both.
     */
    protected abstract void prepare(GraphModelBase graph);

    protected abstract boolean accepts(GraphModelBase graph);

    /**
     * Both casts succeed for any GraphModelBase, because layoutToResult passes one where a
     * GraphHandle and a LabelGraph are both expected.
     */
    private void validateNodeSizes(GraphModelBase graph) {
        validateNodes((GraphHandle) graph, (LabelGraph) graph);
    }

    private void validateNodes(GraphHandle graph, LabelGraph layoutGraph) {
        DataMap groupMap = graph.getData(GroupingKeys.groupKey);
        if (groupMap == null) {
            // no groups at all: treat every node like an ordinary node
            groupMap = MapFactory.constant(Boolean.FALSE);
        }
        // Nodes come from graph, but their boxes are read from layoutGraph, which may be a
        // different object.
        for (Iterator iterator = graph.nodeObjects(); iterator.hasNext(); ) {
            Object node = iterator.next();
            try {
                // A node flagged true in the group map gets the group-node message. The first node
                // that fails ends the scan with an IllegalArgumentException.
                if (groupMap.getBool(node)) {
                    checkGroupNodeSize(layoutGraph, node);
                } else {
                    checkNodeSize(layoutGraph, node);
                }
            } catch (IllegalArgumentException badArg) {
                throw badArg;
            }
        }
    }

    // requires a positive width and height
    protected void checkNodeSize(LabelGraph layoutGraph, Object node)
            throws IllegalArgumentException {
        assertPositiveSize(layoutGraph, node,
                "Graph contains nodes with zero or negative width/height: "
                        + "Please enlarge those nodes manually or"
                        + " by using MinNodeSizeStage.");
    }

    protected void checkGroupNodeSize(LabelGraph layoutGraph, Object node)
            throws IllegalArgumentException {
        assertPositiveSize(layoutGraph, node,
                "Graph contains group nodes with zero or negative width/height: "
                        + "Please enlarge those nodes manually or"
                        + " by using MinNodeSizeStage.");
    }

    private static void assertPositiveSize(LabelGraph layoutGraph, Object node, String message) {
        NodeSize size = layoutGraph.getNodeBox(node);
        try {
            // Example: a 30 by 0 box fails because its height is not above zero, while a 30 by 0.5
            // box passes.
            if (size.getWidth() <= 0.0d || size.getHeight() <= 0.0d) {
                throw new IllegalArgumentException(message);
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
    }

    public void addPreStage(LayoutStage stage) {
        preStages.add(stage);
    }

    public void addPostStage(LayoutStage stage) {
        postStages.add(stage);
    }

    /**
     * Only the first occurrence is removed from each list. A stage held in both lists loses both
     * entries, but a second copy in the same list stays until another call.
     */
    public void removeStage(LayoutStage stage) {
        int index = preStages.indexOf(stage);
        try {
            if (index >= 0) {
                preStages.remove(index);
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
        index = postStages.indexOf(stage);
        try {
            if (index >= 0) {
                postStages.remove(index);
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
    }

    public LayoutStage getSortingStage() {
        return this.sortingStage;
    }

    public void setSortingStage(LayoutStage stage) {
        this.sortingStage = stage;
    }

    public LayoutStage getEdgeStage() {
        return this.edgeStage;
    }

    public void setEdgeStage(LayoutStage stage) {
        this.edgeStage = stage;
    }

    public LayoutStage getLabelStage() {
        return this.labelStage;
    }

    public void setLabelStage(LayoutStage stage) {
        this.labelStage = stage;
    }

    public LayoutStage getHierarchyStage() {
        return this.hierarchyStage;
    }

    public void setHierarchyStage(LayoutStage stage) {
        this.hierarchyStage = stage;
    }

    public LayoutStage getReroutingStage() {
        return this.reroutingStage;
    }

    public void setReroutingStage(LayoutStage stage) {
        this.reroutingStage = stage;
    }

    public LayoutStage getMirroringStage() {
        return this.mirroringStage;
    }

    public void setMirroringStage(LayoutStage stage) {
        this.mirroringStage = stage;
    }

    public LayoutStage getOrientationStage() {
        return this.orientationStage;
    }

    public void setOrientationStage(LayoutStage stage) {
        this.orientationStage = stage;
    }

    public void setOrientationEnabled(boolean enabled) {
        this.orientationEnabled = enabled;
    }

    /**
     * Only a DefaultOrientationStage is configured: values 0 to 3 are forwarded and any other
     * value throws IllegalArgumentException. With any other stage the value is ignored without
     * error.
     */
    public void setOrientation(byte orientation) {
        try {
            if (orientationStage instanceof DefaultOrientationStage) {
                switch (orientation) {
                    case 0:
                    case 1:
                    case 2:
                    case 3: {
                        try {
                            ((DefaultOrientationStage) orientationStage).setOrientation(orientation);
                            return;
                        } catch (IllegalArgumentException badArg) {
                            throw badArg;
                        }
                    }
                    default: {
                        try {
                            throw new IllegalArgumentException(
                                    new StringBuffer()
                                            .append("Invalid layout orientation value: ")
                                            .append(orientation)
                                            .toString());
                        } catch (IllegalArgumentException badArg) {
                            throw badArg;
                        }
                    }
                }
            } else {
                // custom orientation stage: nothing to do
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
    }

    /**
     * Returns 0 when the orientation stage is not a DefaultOrientationStage, so in that case the
     * result does not reflect the custom stage.
     */
    public byte getOrientation() {
        try {
            if (orientationStage instanceof DefaultOrientationStage) {
                return ((DefaultOrientationStage) orientationStage).getOrientation();
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
        return 0;
    }

    public boolean isOrientationEnabled() {
        return orientationEnabled;
    }

    public void setEdgeStageEnabled(boolean enabled) {
        this.edgeStageEnabled = enabled;
    }

    public boolean isEdgeStageEnabled() {
        return this.edgeStageEnabled;
    }

    public void setSortingEnabled(boolean enabled) {
        sortingEnabled = enabled;
    }

    public boolean isSortingEnabled() {
        return sortingEnabled;
    }

    public boolean isMirroringEnabled() {
        return mirroringEnabled;
    }

    public void setMirroringEnabled(boolean enabled) {
        mirroringEnabled = enabled;
    }

    public void setHierarchyEnabled(boolean enabled) {
        this.hierarchyEnabled = enabled;
    }

    public boolean isHierarchyEnabled() {
        return hierarchyEnabled;
    }

    public void setLabelingEnabled(boolean enabled) {
        this.labelingEnabled = enabled;
    }

    public boolean isLabelingEnabled() {
        return labelingEnabled;
    }

    public void setReroutingEnabled(boolean enabled) {
        reroutingEnabled = enabled;
    }

    public boolean isReroutingEnabled() {
        return reroutingEnabled;
    }

    // disables all stages
    public void disableAllStages() {
        // Only the seven flags change; pre-stages and post-stages are still linked around the
        // ValidatingLayouter.
        reroutingEnabled = false;
        labelingEnabled = false;
        sortingEnabled = false;
        edgeStageEnabled = false;
        hierarchyEnabled = false;
        orientationEnabled = false;
        mirroringEnabled = false;
    }

    // wraps the core layouter in the post-stages, the enabled default stages and the pre-stages
    private Layouter buildStageChain() {
        // Example with pre-stages [A, B], post-stages [C, D] and the default flags: calls pass
        // through B, A, mirroring, hierarchy, orientation, edge, label, C, D, then the
        // ValidatingLayouter, because each step wraps what was built before it.
        Layouter chain = new ValidatingLayouter(this);
        // Walking the post-stages from the end makes the first listed one the outermost of them,
        // so post-stages run in list order.
        int i = postStages.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            LayoutStage stage = (LayoutStage) postStages.get(i);
            // a stage object can wrap only one core layouter, so a repeated entry is linked once
            if (postStages.lastIndexOf(stage) > i) {
                // With [C, D, C], index 2 links C, index 1 wraps it in D, and index 0 fails the
                // lastIndexOf test and is skipped.
                i--;
                continue;
            }
            stage.setCoreLayouter(chain);
            try {
                chain = stage;
                i--;
                if (GraphModelBase.guard != 0) {
                    break;
                }
            } catch (IllegalArgumentException badArg) {
                throw badArg;
            }
        }
        // Default stages are added innermost first, so the enabled ones run from the outside in as
        // mirroring, rerouting, hierarchy, sorting, orientation, edge, then label.
        if (labelingEnabled) {
            labelStage.setCoreLayouter(chain);
            chain = labelStage;
        }
        if (edgeStageEnabled) {
            edgeStage.setCoreLayouter(chain);
            chain = edgeStage;
        }
        if (orientationEnabled) {
            orientationStage.setCoreLayouter(chain);
            chain = orientationStage;
        }
        if (sortingEnabled) {
            sortingStage.setCoreLayouter(chain);
            chain = sortingStage;
        }
        if (hierarchyEnabled) {
            hierarchyStage.setCoreLayouter(chain);
            chain = hierarchyStage;
        }
        if (reroutingEnabled) {
            reroutingStage.setCoreLayouter(chain);
            chain = reroutingStage;
        }
        if (mirroringEnabled) {
            mirroringStage.setCoreLayouter(chain);
            chain = mirroringStage;
        }
        // pre-stages become the outermost stages
        for (int i2 = 0; i2 < preStages.size(); i2++) {
            // Here the first occurrence is kept, and each later entry wraps the earlier ones, so
            // the last listed pre-stage is outermost and pre-stages run in reverse list order.
            LayoutStage stage2 = (LayoutStage) preStages.get(i2);
            // a stage object can wrap only one core layouter, so a repeated entry is linked once
            if (preStages.indexOf(stage2) < i2) {
                continue;
            }
            stage2.setCoreLayouter(chain);
            try {
                chain = stage2;
                if (GraphModelBase.guard != 0) {
                    return chain;
                }
            } catch (IllegalArgumentException badArg) {
                throw badArg;
            }
        }
        return chain;
    }

    /**
     * Validation runs only when no enclosing call has set the marker, so a nested call on the same
     * graph skips it. Only the call that set the marker removes it, after the chain returns.
     */
    public void doLayout(GraphModelBase graph) {
        boolean checkedNodes = false;
        if (graph.getData(CHECKED_KEY) == null) {
            validateNodeSizes(graph);
            graph.setData(CHECKED_KEY, MapFactory.constant(Boolean.TRUE));
            checkedNodes = true;
        }
        // The chain is rebuilt here, so any flag, list or stage changes made since the last layout
        // take effect on this call.
        Layouter chain = buildStageChain();
        try {
            chain.doLayout(graph);
            if (checkedNodes) {
                graph.removeData(CHECKED_KEY);
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
    }

    /**
     * Uses the same marker steps as doLayout. The group map and the marker live on graph while
     * sizes come from layoutGraph, and the chain runs through a LayoutRunner.
     */
    public void layoutWith(GraphHandle graph, LabelGraph layoutGraph) {
        boolean checkedNodes = false;
        try {
            if (graph.getData(CHECKED_KEY) == null) {
                validateNodes(graph, layoutGraph);
                if (graph instanceof GraphHandle) {
                    graph.setData(CHECKED_KEY, MapFactory.constant(Boolean.TRUE));
                    checkedNodes = true;
                }
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
        Layouter chain = buildStageChain();
        try {
            new LayoutRunner(chain).doLayoutWith(graph, layoutGraph);
            if (checkedNodes) {
                graph.removeData(CHECKED_KEY);
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
    }

    /**
     * Passes the same graph as both the data source and the size source.
     */
    public LabelGraph layoutToResult(GraphModelBase graph) {
        return layoutWithResult(graph, graph);
    }

    /**
     * Like layoutWith, but returns the LabelGraph produced by runLayoutWith, after first clearing
     * the marker if this call set it.
     */
    public LabelGraph layoutWithResult(GraphHandle graph, LabelGraph layoutGraph) {
        boolean checkedNodes = false;
        try {
            if (graph.getData(CHECKED_KEY) == null) {
                validateNodes(graph, layoutGraph);
                if (graph instanceof GraphHandle) {
                    graph.setData(CHECKED_KEY, MapFactory.constant(Boolean.TRUE));
                    checkedNodes = true;
                }
            }
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
        LabelGraph result = new LayoutRunner(buildStageChain()).runLayoutWith(graph, layoutGraph);
        try {
            if (checkedNodes) {
                graph.removeData(CHECKED_KEY);
            }
            return result;
        } catch (IllegalArgumentException badArg) {
            throw badArg;
        }
    }

    /**
     * A size failure gives false instead of an exception. When an enclosing call has already
     * validated, only the chain decides. This method never sets the marker itself.
     */
    public boolean canLayout(GraphModelBase graph) {
        if (graph.getData(CHECKED_KEY) != null) {
            return buildStageChain().canLayout(graph);
        }
        try {
            validateNodeSizes(graph);
        } catch (IllegalArgumentException badArg) {
            // the graph is not acceptable when nodes are bad...
            return false;
        }
        return buildStageChain().canLayout(graph);
    }
}
