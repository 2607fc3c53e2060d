/*
 * Builds a structure-view panel for a graph editor. The panel is a splitter with an overview of
 * the model graph's view on one side. On the other side is a small read-only local graph showing
 * the surroundings of whatever nodes or edges are selected in the model. Model selection events
 * pass through a SelectionTrigger, which after a 100 ms pause switches the current local-view
 * creator to the node or edge kind, sets its focus elements and asks the local builder to update.
 * The local builder's data and presentation models map each local element back to the model
 * builder's objects through the current creator and delegate names, realizers and tooltips to the
 * model builder. Clicks in the local view go the other way: LocalViewControllerMode selects the
 * matching model element and animates the model view to it.
 */
package com.intellij.openapi.graph.builder.components;

import com.intellij.ide.structureView.FileEditorPositionListener;
import com.intellij.ide.structureView.ModelListener;
import com.intellij.ide.structureView.StructureView;
import com.intellij.ide.structureView.StructureViewBuilder;
import com.intellij.ide.structureView.StructureViewModel;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.util.treeView.smartTree.Filter;
import com.intellij.ide.util.treeView.smartTree.Grouper;
import com.intellij.ide.util.treeView.smartTree.Sorter;
import com.intellij.ide.util.treeView.smartTree.TreeElement;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.Constraints;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Separator;
import com.intellij.openapi.fileEditor.FileEditor;
import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.CustomGraphUpdater;
import com.intellij.openapi.graph.builder.DeleteProvider;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.GraphBundle;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.graph.builder.GraphEditModeFactory;
import com.intellij.openapi.graph.builder.actions.localview.LocalViewEdgeSelectorActionGroup;
import com.intellij.openapi.graph.builder.actions.localview.LocalViewNodeSelectorActionGroup;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.services.GraphAnimationService;
import com.intellij.openapi.graph.services.GraphSelectionService;
import com.intellij.openapi.graph.util.GraphCopier;
import com.intellij.openapi.graph.view.BaseGraphViewControllerMode;
import com.intellij.openapi.graph.view.DefaultBackgroundRenderer;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.EdgeRealizer;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DSelectionEvent;
import com.intellij.openapi.graph.view.Graph2DSelectionListener;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.GraphViewControllerBuilder;
import com.intellij.openapi.graph.view.HitInfo;
import com.intellij.openapi.graph.view.LocalViewCreator;
import com.intellij.openapi.graph.view.MagnifierViewMode;
import com.intellij.openapi.graph.view.NavigationMode;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.Overview;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.SimpleModificationTracker;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.JBColor;
import com.intellij.ui.JBSplitter;
import com.intellij.ui.OnePixelSplitter;
import com.intellij.util.EventDispatcher;
import com.intellij.util.concurrency.ThreadingAssertions;
import com.intellij.util.concurrency.annotations.RequiresEdt;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.ScrollPaneConstants;
import javax.swing.Timer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.Unmodifiable;

/**
 * The {@link StructureViewBuilder} which shows an overview of the model graph
 * together with a local view of the nodes or edges selected in the model.
 */
public class BaseGraphStructureViewBuilder<N, E> implements StructureViewBuilder {

    /**
     * Marks builders made by createAndSetupLocalViewBuilder, so isLocalViewBuilder can tell a
     * local-view builder from any other GraphBuilder.
     */
    @NotNull
    private static final Key<Boolean> LOCAL_VIEW_KEY = Key.create("com.intellij.openapi.graph.builder.components.BasicGraphStructureViewBuilder.LOCAL_VIEW_CLIENT_PROPERTY");
    /**
     * Per-builder flag read by isCompactNodeDisplayModeEnabledFor; while it is set, each
     * local-view update also recomputes every node size. It starts out true for the local builder.
     */
    @NotNull
    private static final Key<Boolean> COMPACT_NODE_DISPLAY_MODE_KEY = Key.create("com.intellij.openapi.graph.builder.components.BasicGraphStructureViewBuilder.COMPACT_NODE_DISPLAY_MODE_KEY");

    /**
     * One shared empty tree model handed out by every BasicGraphStructureView, since this panel
     * shows graphs and has no tree.
     */
    @NotNull
    public static final StructureViewModel OUR_DUMMY_MODEL = new DummyStructureViewModel();
    /**
     * Overlay tint for the overview: black at alpha 20 of 255 in the light theme, white at alpha
     * 25 in the dark theme.
     */
    @NotNull
    protected static final JBColor OUR_OVERVIEW_FOG_COLOR = new JBColor(new Color(0, 0, 0, 20), new Color(255, 255, 255, 25));

    /**
     * Builder of the edited graph; it supplies the overview's view, the project, and the node and
     * edge objects behind local elements.
     */
    @NotNull
    private final GraphBuilder<N, E> myModelBuilder;
    /**
     * Builder of the separate local graph; its data and presentation models are the inner classes
     * of this builder.
     */
    @NotNull
    private final GraphBuilder<N, E> myLocalViewBuilder;

    /**
     * Node-mode creator, replaced through LocalViewGraphDataModel.setCurrentNodeLocalViewCreator;
     * the edge-mode field below works the same way for edges.
     */
    @NotNull
    private volatile LocalViewCreator.AbstractLocalViewCreator myNodeLocalViewCreator;
    @NotNull
    private volatile LocalViewCreator.AbstractLocalViewCreator myEdgeLocalViewCreator;
    /**
     * Creator whose view graph the data model and the refresh read, and through which local
     * elements are mapped back to model elements. Every write sets it to the node creator or the
     * edge creator, so it always equals one of the two fields above.
     */
    @NotNull
    private volatile LocalViewCreator.AbstractLocalViewCreator myCurrentLocalViewCreator;
    /**
     * Raised once per outside update of the local builder by the custom updater, and exposed
     * through the presentation model's getModificationTrackerOfViewUpdates.
     */
    @NotNull
    private final SimpleModificationTracker myModTrackerOfViewUpdates;
    @NotNull
    private final Overview myOverview;
    /**
     * The one splitter holding overview and local view; every BasicGraphStructureView returns this
     * same component.
     */
    @NotNull
    private final JBSplitter myComponent;

    /**
     * Construction order matters: the creators need the local graph, and myCurrentLocalViewCreator
     * is set before the local builder, whose data model reads it. setupViewControllers reads
     * myLocalViewBuilder, so it runs after that field is assigned. The overridable create and
     * setup methods run before any subclass constructor body, so overrides must not rely on
     * subclass fields.
     */
    public BaseGraphStructureViewBuilder(@NotNull GraphBuilder<N,E> modelBuilder) {
        myModTrackerOfViewUpdates = new SimpleModificationTracker();
        myModelBuilder = modelBuilder;
        myOverview = createOverview(modelBuilder);
        Graph2D modelGraph = modelBuilder.getGraph();

        GraphCopier.CopyFactory copyFactory = modelGraph.getGraphCopyFactory();
        // The local graph is made by the same copy factory that the creators later use to copy
        // model elements into it.
        Graph2D localViewGraph = (Graph2D) copyFactory.createGraph();

        Graph2DView localView = createLocalView(modelBuilder, localViewGraph);

        myNodeLocalViewCreator = createInitialNodeLocalViewCreator(modelGraph, copyFactory, localViewGraph);
        myEdgeLocalViewCreator = createInitialEdgeLocalViewCreator(modelGraph, copyFactory, localViewGraph);
        // Node mode is the starting state, before any selection has been handled.
        myCurrentLocalViewCreator = myNodeLocalViewCreator;

        EditMode editModeForLocalView = createEditModeForLocalView(modelBuilder);
        // getModelBuilder() is called inside, so myModelBuilder must already be assigned, as it is
        // above.
        myLocalViewBuilder = createAndSetupLocalViewBuilder(modelBuilder.getProject(), localViewGraph, localView, editModeForLocalView);
        setupViewControllers(editModeForLocalView);

        myComponent = createDividedPane(myOverview.getJComponent(), localView.getJComponent());
        // Runs once the splitter exists; it is public so it can be called again when the Structure
        // tool window changes its anchor.
        updateSplitterOrientation();
        // Colors are copied once here; later changes to the model view's grid or selection colors
        // reach the local view only if updateColors is called again.
        updateColors(localView, modelBuilder.getView());
    }

    /**
     * Creates the local builder around the inner data and presentation models, then stores on the
     * builder itself the local-view mark, the compact flag and a link to the model builder. This
     * lets the static helpers below answer from a bare GraphBuilder reference. The refresh hook is
     * registered last, on the fully set-up builder.
     */
    @NotNull
    protected GraphBuilder<N, E> createAndSetupLocalViewBuilder(@NotNull Project project, @NotNull Graph2D localViewGraph, @NotNull Graph2DView localView, @NotNull EditMode editModeForLocalView) {
        LocalViewGraphDataModel dataModel = new LocalViewGraphDataModel();
        LocalViewGraphPresentationModel presentationModel = new LocalViewGraphPresentationModel(localViewGraph);

        GraphBuilderFactory graphFactory = GraphBuilderFactory.getInstance(project);
        GraphBuilder<N, E> builder = graphFactory.createGraphBuilder(localViewGraph, localView, dataModel, presentationModel, editModeForLocalView);

        // The presentation model and the builder refer to each other, so the builder is handed to
        // the model only after the factory has made it from that model.
        presentationModel.setGraphBuilder(builder);

        // Setup properties.
        builder.initialize();
        builder.putUserData(LOCAL_VIEW_KEY, true);
        builder.putUserData(COMPACT_NODE_DISPLAY_MODE_KEY, true);
        // Lets getModelBuilderForLocalViewBuilder, and any code holding only the local builder,
        // reach the model builder.
        builder.putUserData(GraphDataKeys.MODEL_GRAPH_BUILDER, getModelBuilder());
        // With zoom animation off, zoom changes in the local view apply at once.
        GraphAnimationService.getInstance().setZoomAnimationEnabledFor(builder, false);

        setupModelUpdateOnBuilderUpdateFor(builder);
        return builder;
    }

    @NotNull
    @Override
    public StructureView createStructureView(@Nullable FileEditor fileEditor, @NotNull Project project) {
        // Each call yields a new view object, but all of them wrap the same myComponent and the
        // shared dummy model.
        return new BasicGraphStructureView();
    }


    @RequiresEdt
    @NotNull
    protected Overview createOverview(@NotNull GraphBuilder<N, E> modelBuilder) {
        // Fails fast off the event dispatch thread, since the overview is a Swing component
        // created and wired here.
        ThreadingAssertions.assertEventDispatchThread();

        // The overview draws the model builder's own view, so it follows that view's graph and
        // viewport.
        Overview overview = GraphManager.getGraphManager().createOverview(modelBuilder.getView());

        setupBackgroundRenderer(overview);
        // Supplies the theme-aware fog tint through the component's client property.
        overview.getJComponent().putClientProperty("Overview.FogColor", OUR_OVERVIEW_FOG_COLOR);
        overview.getJComponent().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent e) {
                // Releasing the mouse on the overview hands keyboard focus back to the model view,
                // so key bindings keep acting on the model graph after panning in the overview.
                modelBuilder.getView().requestFocus();
            }
        });
        return overview;
    }

    protected void setupBackgroundRenderer(@NotNull Graph2DView view) {
        DefaultBackgroundRenderer backgroundRenderer = GraphManager.getGraphManager().createDefaultBackgroundRenderer(view);
        // Uses the list background color, so overview and local view match list-styled tool window
        // content.
        backgroundRenderer.setColor(UIUtil.getListBackground());
        view.setBackgroundRenderer(backgroundRenderer);
    }

    @NotNull
    protected LocalViewCreator.AbstractLocalViewCreator createInitialNodeLocalViewCreator(@NotNull Graph2D modelGraph, @NotNull GraphCopier.CopyFactory copyFactory, @NotNull Graph2D localViewGraph) {
        // Default node mode; its type, edge policy and name are the same as the first entry of
        // getSupportedNodeLocalViewCreators, so choosing that entry gives back this setup.
        LocalViewCreator.Neighborhood localViewCreator = GraphManager.getGraphManager().createLocalViewCreator_Neighborhood(modelGraph, copyFactory, localViewGraph);
        localViewCreator.setNeighborhoodType(LocalViewCreator.Neighborhood.NEIGHBORHOOD_TYPE_NEIGHBORS);
        localViewCreator.setEdgePolicy(LocalViewCreator.Neighborhood.EDGE_POLICY_INDUCED_SUBGRAPH);
        localViewCreator.setName(GraphBundle.message("graph.localview.show.for.node.neighbourhood"));
        return localViewCreator;
    }

    @NotNull
    protected LocalViewCreator.AbstractLocalViewCreator createInitialEdgeLocalViewCreator(@NotNull Graph2D modelGraph, @NotNull GraphCopier.CopyFactory copyFactory, @NotNull Graph2D localViewGraph) {
        // Default edge mode; its policy and name are the same as the third entry of
        // getSupportedEdgeLocalViewCreators.
        LocalViewCreator.EdgeGroup edgeGroup = GraphManager.getGraphManager().createLocalViewCreator_EdgeGroup(modelGraph, copyFactory, localViewGraph);
        edgeGroup.setGroupByPolicy(LocalViewCreator.EdgeGroup.GROUP_BY_SOURCE_OR_TARGET);
        edgeGroup.setName(GraphBundle.message("graph.localview.show.for.edge.group.by.source.or.target"));
        return edgeGroup;
    }

    @NotNull
    protected Graph2DView createLocalView(@NotNull GraphBuilder<N, E> modelBuilder, @NotNull Graph2D localViewGraph) {
        Graph2DView view = GraphManager.getGraphManager().createGraph2DView(localViewGraph);

        setupBackgroundRenderer(view);
        // Content is fitted to the view on every resize and scrollbars are never shown, so the
        // whole local graph stays visible without scrolling.
        view.setFitContentOnResize(true);
        view.setScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        return view;
    }

    /**
     * Copies grid colors and three selection and magnifier client properties from the model view.
     * A property the model view lacks arrives as null, and putClientProperty with null removes it
     * from the local view.
     */
    protected void updateColors(@NotNull Graph2DView localView, @NotNull Graph2DView modelView) {
        localView.setGridColor(modelView.getGridColor());
        localView.setCoarseGridColor(modelView.getCoarseGridColor());
        copyClientProperty(modelView.getJComponent(), localView.getJComponent(), "selectionbox.fillcolor");
        copyClientProperty(modelView.getJComponent(), localView.getJComponent(), "selectionbox.linecolor");
        copyClientProperty(modelView.getJComponent(), localView.getJComponent(), "magnifier.linecolor");
    }

    /**
     * Switches off everything that would change the local graph: creating, editing, resizing and
     * moving nodes, edges, bends, labels and ports. The popup menu and node and edge tips stay on.
     */
    @NotNull
    protected EditMode createEditModeForLocalView(@NotNull GraphBuilder<N, E> modelBuilder) {
        GraphEditModeFactory editModeFactory = GraphEditModeFactory.getInstance(modelBuilder.getProject());
        EditMode localEditMode = editModeFactory.createEditMode(modelBuilder);
        localEditMode.allowNodeCreation(false);
        localEditMode.allowEdgeCreation(false);
        localEditMode.allowBendCreation(false);

        localEditMode.allowNodeEditing(false);
        localEditMode.allowResizeNodes(false);
        localEditMode.allowMoveLabels(false);
        localEditMode.allowMovePorts(false);
        localEditMode.allowLabelSelection(false);

        localEditMode.allowMoveSelection(false);
        localEditMode.allowMoving(false);
        localEditMode.allowMovingWithPopup(true);

        // Left off so this mode does not touch the never-shown scrollbar policy set in
        // createLocalView.
        localEditMode.setAdjustScrollBarPolicy(false);

        localEditMode.showEdgeTips(true);
        localEditMode.showNodeTips(true);
        return localEditMode;
    }

    /**
     * Hooks refreshLocalViewFromModel into the local builder's update cycle and counts each
     * outside update on myModTrackerOfViewUpdates.
     */
    private void setupModelUpdateOnBuilderUpdateFor(@NotNull GraphBuilder<N, E> localViewBuilder) {
        // Register updater on the local view builder:
        // on each of its updates the local view is refreshed from the model as well.
        localViewBuilder.addCustomUpdater(new CustomGraphUpdater() {
            // Re-entry flag. If the refresh's own queryGraphUpdate run calls this updater again,
            // the flag makes that nested call return at once instead of recursing.
            boolean myRecursionGuardCheck = false;
            @Override
            public void update(@NotNull Graph2D graph, @NotNull Graph2DView view, @NotNull Collection<?> nodesForSizeUpdate) {
                if (!myRecursionGuardCheck) {
                    myRecursionGuardCheck = true;
                    // Counted only on the outer call, so one outside update raises the tracker by
                    // exactly one even if the refresh updates the builder again.
                    myModTrackerOfViewUpdates.incModificationCount();
                    try {
                        refreshLocalViewFromModel();
                    }
                    finally {
                        // Cleared by the outside call only, so the next outside update refreshes
                        // again.
                        myRecursionGuardCheck = false;
                    }
                }
            }
        });
    }

    /**
     * Installs LocalViewControllerMode on the local view through the fluent
     * LocalGraphViewControllerBuilder; endSetup does the actual wiring, using the edit mode built
     * for the local view.
     */
    @RequiresEdt
    protected void setupViewControllers(@NotNull EditMode editMode) {
        ThreadingAssertions.assertEventDispatchThread();

        MagnifierViewMode magnifierViewMode = new MagnifierViewMode();
        magnifierViewMode.setMagnifierRadius(170);

        LocalGraphViewControllerBuilder.beginSetupFor(this, myLocalViewBuilder)
                .setEditMode(editMode)
                .setMagnifierViewMode(magnifierViewMode)
                .setSelectionBoxMode(null)
                .endSetup();
    }

    @RequiresEdt
    @NotNull
    protected JBSplitter createDividedPane(@NotNull JComponent first, @NotNull JComponent second) {
        ThreadingAssertions.assertEventDispatchThread();

        // Starts with an even split, proportion 0.5; the first component is the overview and the
        // second the local view.
        OnePixelSplitter component = new OnePixelSplitter(.5f);
        component.setFirstComponent(first);
        component.setSecondComponent(second);
        return component;
    }

    /**
     * Stacks or places the two halves by where the Structure tool window is docked. Docked left or
     * right, the anchor is not horizontal, so the splitter is vertical with the overview above the
     * local view. Docked at the top or bottom, the halves sit side by side. If no such tool window
     * is registered, the orientation is left unchanged.
     */
    public void updateSplitterOrientation() {
        ToolWindow myToolWindow = ToolWindowManager.getInstance(myModelBuilder.getProject()).getToolWindow("Structure");
        if (myToolWindow != null) {
            myComponent.setOrientation(!myToolWindow.getAnchor().isHorizontal());
        }
    }

    /**
     * Each call makes a new trigger with its own timer; it has no effect until it is added as a
     * selection listener on the model graph.
     */
    @NotNull
    public Graph2DSelectionListener createModelSelectionTrigger() {
        return new SelectionTrigger();
    }

    @NotNull
    public GraphBuilder<N, E> getModelBuilder() {
        return myModelBuilder;
    }

    @NotNull
    public GraphBuilder<N, E> getLocalViewBuilder() {
        return myLocalViewBuilder;
    }

    /**
     * Maps a local node to its model object in two steps: the current creator gives the model
     * node, then the model builder gives its object. A null at any step gives an empty Optional,
     * because Optional.map turns a null result into empty. The mapping uses whichever creator is
     * current at call time.
     */
    @NotNull
    protected Optional<N> getModelGraphNodeObject(@Nullable Node localViewGraphNode) {
        return Optional.ofNullable(localViewGraphNode)
                .map(knot -> getCurrentLocalViewCreator().getModelNode(knot))
                .map(node -> getModelBuilder().getNodeObject(node));
    }

    /**
     * Same two-step mapping for edges, through the current creator and then the model builder.
     */
    @NotNull
    protected Optional<E> getModelGraphEdgeObject(@Nullable Edge localViewGraphEdge) {
        return Optional.ofNullable(localViewGraphEdge)
                .map(labeledEdge -> getCurrentLocalViewCreator().getModelEdge(labeledEdge))
                .map(modelGraphEdge -> getModelBuilder().getEdgeObject(modelGraphEdge));
    }

    @NotNull
    public Overview getOverview() {
        return myOverview;
    }

    @NotNull
    public JComponent getComponent() {
        return myComponent;
    }

    /**
     * Read from the local builder rather than from a field of this class.
     */
    @NotNull
    public Graph2DView getLocalView() {
        return myLocalViewBuilder.getView();
    }

    @NotNull
    public LocalViewCreator.AbstractLocalViewCreator getCurrentLocalViewCreator() {
        return myCurrentLocalViewCreator;
    }

    /**
     * Full local update: the data reload reads LocalViewGraphDataModel, so the object lists come
     * from the current creator's view graph. Node sizes are recomputed only in compact mode, then
     * the graph is laid out again.
     */
    protected void updateLocalViewBuilder() {
        getLocalViewBuilder()
                .queryGraphUpdate()
                .withDataReload()
                .withAllNodeSizeUpdateIf(isCompactNodeDisplayModeEnabledFor(myLocalViewBuilder))
                .withRelayout()
                .run();
    }

    /**
     * Rebuilds the local graph for the current focus elements and binds each model object to the
     * local node or edge the creator made for it.
     */
    private void refreshLocalViewFromModel() {
        // Recomputes the creator's view graph from the model; the maps below read that graph, so
        // this step comes first.
        myCurrentLocalViewCreator.updateViewGraph();

        // Object-to-local-node map. A local node without a model object makes orElseThrow throw
        // NoSuchElementException, and two local nodes for one object make toMap throw
        // IllegalStateException; the edge map below behaves the same way.
        Map<N, Node> nodeObjectToRealNode =
                Arrays.stream(myCurrentLocalViewCreator.getViewGraph().getNodeArray())
                        .map(knot -> Pair.create(getModelGraphNodeObject(knot).orElseThrow(), knot))
                        .collect(Collectors.toMap(a -> a.first, a -> a.second));
        Map<E, Edge> edgeObjectToRealEdge =
                Arrays.stream(myCurrentLocalViewCreator.getViewGraph().getEdgeArray())
                        .map(labeledEdge -> Pair.create(getModelGraphEdgeObject(labeledEdge).orElseThrow(), labeledEdge))
                        .collect(Collectors.toMap(a -> a.first, a -> a.second));

        // Hands the builder the two map lookups, so each data object resolves to the node or edge
        // the creator already placed in the local graph.
        myLocalViewBuilder.updateDataModelWithCustomMapping(nodeObjectToRealNode::get, edgeObjectToRealEdge::get);
        // No data reload here, unlike updateLocalViewBuilder, since the mapping was just supplied;
        // only sizes (in compact mode) and layout are redone.
        myLocalViewBuilder
                .queryGraphUpdate()
                .withAllNodeSizeUpdateIf(isCompactNodeDisplayModeEnabledFor(myLocalViewBuilder))
                .withRelayout()
                .run();
    }

    /**
     * Switches to node mode and replaces the focus with the given nodes. For example, selecting A
     * and B leaves exactly A and B focused before the update. An empty list clears all focus
     * nodes, and the edge creator's focus is left as it was.
     */
    protected void updateViewOfSelectedNodes(@NotNull List<Node> nodes) {
        myCurrentLocalViewCreator = myNodeLocalViewCreator;
        myCurrentLocalViewCreator.clearFocusNodes();
        for (Node selectedNode : nodes) {
            myCurrentLocalViewCreator.addFocusNode(selectedNode);
        }
        updateLocalViewBuilder();
    }

    /**
     * Edge counterpart: switches to edge mode and replaces the edge creator's focus edges with the
     * given ones, then updates.
     */
    protected void updateViewOfSelectedEdges(@NotNull List<Edge> edges) {
        myCurrentLocalViewCreator = myEdgeLocalViewCreator;
        myCurrentLocalViewCreator.clearFocusEdges();
        for (Edge selectedEdge : edges) {
            myCurrentLocalViewCreator.addFocusEdge(selectedEdge);
        }
        updateLocalViewBuilder();
    }

    private static void copyClientProperty(@NotNull JComponent source, @NotNull JComponent target, @NotNull String key) {
        target.putClientProperty(key, source.getClientProperty(key));
    }

    /**
     * Compares against Boolean.TRUE by identity; putUserData(key, true) autoboxes to that cached
     * instance. Builders never marked, or marked false, answer false.
     */
    public static boolean isLocalViewBuilder(@NotNull GraphBuilder<?,?> builder) {
       return builder.getUserData(LOCAL_VIEW_KEY) == Boolean.TRUE;
    }

    /**
     * Returns null for builders that were not set up by createAndSetupLocalViewBuilder.
     */
    @Nullable
    public static GraphBuilder<?,?> getModelBuilderForLocalViewBuilder(@NotNull GraphBuilder<?,?> localViewBuilder) {
        return localViewBuilder.getUserData(GraphDataKeys.MODEL_GRAPH_BUILDER);
    }

    public static boolean isCompactNodeDisplayModeEnabledFor(@NotNull GraphBuilder<?,?> localViewBuilder) {
        return localViewBuilder.getUserData(COMPACT_NODE_DISPLAY_MODE_KEY) == Boolean.TRUE;
    }

    /**
     * The new state takes effect at the next local update, which passes it to
     * withAllNodeSizeUpdateIf.
     */
    public static void setCompactNodeDisplayModeEnabledFor(@NotNull GraphBuilder<?,?> localViewBuilder, boolean state) {
        localViewBuilder.putUserData(COMPACT_NODE_DISPLAY_MODE_KEY, state);
    }

    /**
     * Structure view that only supplies the splitter. Navigation answers false, and the state
     * methods and dispose do nothing, so the shared component and both builders outlive each view
     * object.
     */
    protected final class BasicGraphStructureView implements StructureView {
        private BasicGraphStructureView() {}

        @Override
        public boolean navigateToSelectedElement(boolean requestFocus) {
            return false;
        }

        @NotNull
        @Override
        public JComponent getComponent() {
            return BaseGraphStructureViewBuilder.this.myComponent;
        }

        @Override
        public void centerSelectedRow() {
            // No-op
        }

        @Override
        public void restoreState() {
            // No-op
        }

        @Override
        public void storeState() {
            // No-op
        }

        @NotNull
        @Override
        public StructureViewModel getTreeModel() {
            return OUR_DUMMY_MODEL;
        }

        @Override
        public void dispose() {
            // No-op
        }
    }

    /**
     * Debounces model selection events with a one-shot Swing timer. Each accepted event replaces
     * the pending one and restarts the 100 ms delay, so a burst of selection changes leads to a
     * single local update 100 ms after the last of them. Swing timers fire on the event dispatch
     * thread, so the update runs there.
     */
    public final class SelectionTrigger implements Graph2DSelectionListener {

        private static final int TIMER_DELAY = 100;
        @NotNull private final Timer myTimer;
        /**
         * Latest accepted event; it is set before every restart, and replaced by each newer
         * accepted event.
         */
        @Nullable private Graph2DSelectionEvent myLastEvent;

        public SelectionTrigger() {
            myTimer = new Timer(TIMER_DELAY, new ActionListener() {
                public void actionPerformed(@NotNull ActionEvent e) {
                    if (myLastEvent != null)
                        handleEvent(myLastEvent);
                }
                // Reads the selection from the graph when the timer fires, not from the event, so
                // changes made during the delay are included. Node selection is checked first.
                private void handleEvent(@NotNull Graph2DSelectionEvent e) {
                    if (e.isNodeSelection()) {
                        updateViewOfSelectedNodes(GraphSelectionService.getInstance().getSelectedNodes(e.getGraph2D()));
                    } else if (e.isEdgeSelection()) {
                        updateViewOfSelectedEdges(GraphSelectionService.getInstance().getSelectedEdges(e.getGraph2D()));
                    }
                }
            });
            // One-shot: each restart leads to exactly one firing.
            myTimer.setRepeats(false);
        }

        @Override
        public void onGraph2DSelectionEvent(@NotNull Graph2DSelectionEvent e) {
            // Only events from the graph the current creator reads from are handled, and only node
            // or edge selections while the settings show the selected node; other events leave the
            // pending one untouched.
            if (GraphManager.getGraphManager().arePhysicalyEqual(e.getGraph2D(), getCurrentLocalViewCreator().getModel())
                    && (e.isNodeSelection() || e.isEdgeSelection())
                    && myModelBuilder.getGraphPresentationModel().getSettings().isShowStructureViewForSelectedNode()) {
                myLastEvent = e;
                myTimer.restart();
            }
        }
    }

    /**
     * Controller for the local view that turns clicks on local elements into selection and zoom in
     * the model view. Key moves and focus loss are ignored.
     */
    protected final class LocalViewControllerMode extends BaseGraphViewControllerMode {

        LocalViewControllerMode(@NotNull GraphBuilder<N, E> localViewBuilder,
                                @NotNull EventDispatcher<GraphBuilderListener> dispatcher,
                                @NotNull EditMode editMode,
                                @NotNull NavigationMode navigationMode,
                                @NotNull MagnifierViewMode zoomMode) {
            super(localViewBuilder, dispatcher, editMode, navigationMode, zoomMode);
        }

        @Override
        public void mouseClicked(@NotNull MouseEvent mouseEvent) {
            super.mouseClicked(mouseEvent);
            // The node is checked before the edge, so a click hitting both acts on the node.
            HitInfo hitInfo = getHitInfo(mouseEvent);

            Graph2DView modelView = getModelBuilder().getView();
            if (hitInfo.getHitNode() != null) {
                onNodeClick(hitInfo, modelView);
            } else if (hitInfo.getHitEdge() != null) {
                onEdgeClick(hitInfo, modelView);
            }
        }

        /**
         * Selects the model edge behind the clicked local edge and frames both of its end nodes in
         * the model view.
         */
        private void onEdgeClick(@NotNull HitInfo hitInfo, @NotNull Graph2DView modelView) {
            Graph2D model = modelView.getGraph2D();
            Edge holder = getCurrentLocalViewCreator().getModelEdge(hitInfo.getHitEdge());
            // Acts only when the mapped edge belongs to the graph the model view shows; otherwise
            // the click changes nothing in the model.
            if (holder != null && GraphManager.getGraphManager().arePhysicalyEqual(holder.getGraph(), model)) {
                NodeRealizer sourceRealizer = model.getRealizer(holder.source());
                NodeRealizer targetRealizer = model.getRealizer(holder.target());

                Point2D.Double sourcePos = new Point2D.Double(sourceRealizer.getCenterX(), sourceRealizer.getCenterY());
                Point2D.Double targetPos = new Point2D.Double(targetRealizer.getCenterX(), targetRealizer.getCenterY());

                // Largest zoom that fits both end nodes and the gap between their centers.
                // Example: component 800x600, end nodes 100x50 centered at (0,0) and (300,200).
                // Width gives 800/(100+100+300)=1.6 and height gives 600/(50+50+200)=2, so the
                // zoom is 1.6.
                double zoomFactor = Math.min(
                        modelView.getJComponent().getWidth() / (sourceRealizer.getWidth() + targetRealizer.getWidth() + Math.abs(sourcePos.x - targetPos.x)),
                        modelView.getJComponent().getHeight() / (sourceRealizer.getHeight() + targetRealizer.getHeight() + Math.abs(sourcePos.y - targetPos.y))
                );

                // Centers on the midpoint, (150,100) in the example. Taking the minimum with the
                // current zoom means the view only zooms out, never in: at zoom 1.0 it stays 1.0.
                GraphAnimationService.getInstance().focusView(modelView, Math.min(modelView.getZoom(), zoomFactor), new Point2D.Double((sourcePos.x + targetPos.x) * .5, (sourcePos.y + targetPos.y) * .5), true);
                // Clearing first leaves the clicked edge as the only selection; updateViews then
                // repaints the model graph's views.
                model.unselectAll();
                model.setSelected(holder, true);
                model.updateViews();
            }
        }

        /**
         * Selects the model node behind the clicked local node and frames it with a margin in the
         * model view.
         */
        private void onNodeClick(@NotNull HitInfo hitInfo, @NotNull Graph2DView modelView) {
            Graph2D model = modelView.getGraph2D();
            Node holder = getCurrentLocalViewCreator().getModelNode(hitInfo.getHitNode());
            if (holder != null && GraphManager.getGraphManager().arePhysicalyEqual(holder.getGraph(), model)) {
                model.unselectAll();
                NodeRealizer realizer = model.getRealizer(holder);
                Point2D.Double pos = new Point2D.Double(realizer.getCenterX(), realizer.getCenterY());
                // Margin on each side. Example: component 800x600 and node 100x60 give
                // 800/140≈5.71 and 600/100=6, so the zoom is 5.71. The minimum with the current
                // zoom below keeps, say, 1.0, so the view only zooms out when the node would not
                // fit.
                double padding = 20;
                double zoomFactor = Math.min(
                        modelView.getJComponent().getWidth()  / (realizer.getWidth()  + 2 * padding),
                        modelView.getJComponent().getHeight() / (realizer.getHeight() + 2 * padding)
                );
                GraphAnimationService.getInstance().focusView(modelView, Math.min(zoomFactor, modelView.getZoom()), pos, true);
                model.setSelected(holder, true);
                model.updateViews();
            }
        }

        /**
         * Arrow-key moves are swallowed, matching the edit mode's ban on moving.
         */
        @Override
        protected void moveNode(int keyCode) {
            // No Move operation
        }

        /**
         * Overridden so the base mode's focus-loss handling does not run for the local view.
         */
        @Override
        public void focusLost(FocusEvent e) {
            // Focus loss is ignored
        }
    }

    /**
     * Data model of the local builder. The node and edge lists come from the current creator's
     * view graph, mapped back to model objects; names and end nodes delegate to the model
     * builder's data model. It also owns the creator choices and the setters that switch creators.
     */
    public class LocalViewGraphDataModel extends GraphDataModel<N, E> {
        @Override
        @NotNull
        public @Unmodifiable Collection<N> getNodes() {
            // Local nodes without a model object are dropped here by mapNotNull, whereas
            // refreshLocalViewFromModel throws for them; edges below are treated the same way.
            return ContainerUtil.mapNotNull(getCurrentLocalViewCreator().getViewGraph().getNodeArray(),
                    n -> getModelGraphNodeObject(n).orElse(null));
        }

        @Override
        @NotNull
        public @Unmodifiable Collection<E> getEdges() {
            return ContainerUtil.mapNotNull(getCurrentLocalViewCreator().getViewGraph().getEdgeArray(),
                    e -> getModelGraphEdgeObject(e).orElse(null));
        }

        @Override
        @NotNull
        public N getSourceNode(E edge) {
            return getModelBuilder().getGraphDataModel().getSourceNode(edge);
        }

        @Override
        @NotNull
        public N getTargetNode(E edge) {
            return getModelBuilder().getGraphDataModel().getTargetNode(edge);
        }

        @Override
        @NotNull
        public String getNodeName(N node) {
            return getModelBuilder().getGraphDataModel().getNodeName(node);
        }

        @Override
        @NotNull
        public String getEdgeName(E edge) {
            return getModelBuilder().getGraphDataModel().getEdgeName(edge);
        }

        @Nullable
        @Override
        public E createEdge(@NotNull N from, @NotNull N to) {
            // No edge can be created from the local view, which matches the edit mode with edge
            // creation switched off.
            return null;
        }

        @Override
        public void dispose() {
        }

        /**
         * Builds three new creators on every call: neighbors, successors and predecessors, each
         * with the induced-subgraph edge policy. Being new objects, none is identical to
         * myNodeLocalViewCreator, even the one whose settings match.
         */
        @NotNull
        public List<LocalViewCreator.AbstractLocalViewCreator> getSupportedNodeLocalViewCreators() {
            Graph2D modelGraph = getModelBuilder().getGraph();
            GraphCopier.CopyFactory copyFactory = modelGraph.getGraphCopyFactory();
            Graph2D localViewGraph = getLocalViewBuilder().getGraph();

            GraphManager graphManager = GraphManager.getGraphManager();

            LocalViewCreator.Neighborhood neighborhoodCreator = graphManager.createLocalViewCreator_Neighborhood(modelGraph, copyFactory, localViewGraph);
            neighborhoodCreator.setNeighborhoodType(LocalViewCreator.Neighborhood.NEIGHBORHOOD_TYPE_NEIGHBORS);
            neighborhoodCreator.setEdgePolicy(LocalViewCreator.Neighborhood.EDGE_POLICY_INDUCED_SUBGRAPH);
            neighborhoodCreator.setName(GraphBundle.message("graph.localview.show.for.node.neighbourhood"));

            LocalViewCreator.Neighborhood successorCreator = graphManager.createLocalViewCreator_Neighborhood(modelGraph, copyFactory, localViewGraph);
            successorCreator.setNeighborhoodType(LocalViewCreator.Neighborhood.NEIGHBORHOOD_TYPE_SUCCESSORS);
            successorCreator.setEdgePolicy(LocalViewCreator.Neighborhood.EDGE_POLICY_INDUCED_SUBGRAPH);
            successorCreator.setName(GraphBundle.message("graph.localview.show.for.node.successors"));

            LocalViewCreator.Neighborhood predecessorCreator = graphManager.createLocalViewCreator_Neighborhood(modelGraph, copyFactory, localViewGraph);
            predecessorCreator.setNeighborhoodType(LocalViewCreator.Neighborhood.NEIGHBORHOOD_TYPE_PREDECESSORS);
            predecessorCreator.setEdgePolicy(LocalViewCreator.Neighborhood.EDGE_POLICY_INDUCED_SUBGRAPH);
            predecessorCreator.setName(GraphBundle.message("graph.localview.show.for.node.predecessors"));

            return List.of(neighborhoodCreator, successorCreator, predecessorCreator);
        }

        /**
         * Builds five new creators on every call: four edge groups by source, target, source or
         * target, and source and target, plus a source-and-target creator.
         */
        @NotNull
        public List<LocalViewCreator.AbstractLocalViewCreator> getSupportedEdgeLocalViewCreators() {
            Graph2D modelGraph = getModelBuilder().getGraph();
            GraphCopier.CopyFactory copyFactory = modelGraph.getGraphCopyFactory();
            Graph2D localViewGraph = getLocalViewBuilder().getGraph();

            GraphManager graphManager = GraphManager.getGraphManager();

            LocalViewCreator.EdgeGroup edgeGroupSourceCreator = graphManager.createLocalViewCreator_EdgeGroup(modelGraph, copyFactory, localViewGraph);
            edgeGroupSourceCreator.setGroupByPolicy(LocalViewCreator.EdgeGroup.GROUP_BY_SOURCE);
            edgeGroupSourceCreator.setName(GraphBundle.message("graph.localview.show.for.edge.group.by.source"));

            LocalViewCreator.EdgeGroup edgeGroupTargetCreator = graphManager.createLocalViewCreator_EdgeGroup(modelGraph, copyFactory, localViewGraph);
            edgeGroupTargetCreator.setGroupByPolicy(LocalViewCreator.EdgeGroup.GROUP_BY_TARGET);
            edgeGroupTargetCreator.setName(GraphBundle.message("graph.localview.show.for.edge.group.by.target"));

            LocalViewCreator.EdgeGroup edgeGroupSourceOrTargetCreator = graphManager.createLocalViewCreator_EdgeGroup(modelGraph, copyFactory, localViewGraph);
            edgeGroupSourceOrTargetCreator.setGroupByPolicy(LocalViewCreator.EdgeGroup.GROUP_BY_SOURCE_OR_TARGET);
            edgeGroupSourceOrTargetCreator.setName(GraphBundle.message("graph.localview.show.for.edge.group.by.source.or.target"));

            LocalViewCreator.EdgeGroup edgeGroupSourceAndTargetCreator = graphManager.createLocalViewCreator_EdgeGroup(modelGraph, copyFactory, localViewGraph);
            edgeGroupSourceAndTargetCreator.setGroupByPolicy(LocalViewCreator.EdgeGroup.GROUP_BY_SOURCE_AND_TARGET);
            edgeGroupSourceAndTargetCreator.setName(GraphBundle.message("graph.localview.show.for.edge.group.by.source.and.target"));

            LocalViewCreator.SourceAndTarget sourceAndTargetCreator = graphManager.createLocalViewCreator_SourceAndTarget(modelGraph, copyFactory, localViewGraph);
            sourceAndTargetCreator.setName(GraphBundle.message("graph.localview.show.for.edge.source.and.target"));

            return List.of(edgeGroupSourceCreator,
                    edgeGroupTargetCreator,
                    edgeGroupSourceOrTargetCreator,
                    edgeGroupSourceAndTargetCreator,
                    sourceAndTargetCreator);
        }

        @NotNull
        public LocalViewCreator.AbstractLocalViewCreator getCurrentNodeLocalViewCreator() {
            return myNodeLocalViewCreator;
        }

        /**
         * Sets the node creator and makes it current at once, keeping myCurrentLocalViewCreator
         * equal to one of the two mode fields. It does not update the view itself.
         */
        public void setCurrentNodeLocalViewCreator(@NotNull LocalViewCreator.AbstractLocalViewCreator nodeLocalViewCreator) {
            myCurrentLocalViewCreator = myNodeLocalViewCreator = nodeLocalViewCreator;
        }

        @NotNull
        public LocalViewCreator.AbstractLocalViewCreator getCurrentEdgeLocalViewCreator() {
            return myEdgeLocalViewCreator;
        }

        public void setCurrentEdgeLocalViewCreator(@NotNull LocalViewCreator.AbstractLocalViewCreator edgeLocalViewCreator) {
            // Edge counterpart: sets the edge creator and makes it current, without updating the
            // view.
            myCurrentLocalViewCreator = myEdgeLocalViewCreator = edgeLocalViewCreator;
        }
    }

    /**
     * Presentation model of the local builder. Realizers, tooltips and edge labels come from the
     * model builder's presentation model, so local elements look like their model counterparts.
     * Grid and edge merging are off, deletion is off, and the popup carries the creator choices.
     */
    protected final class LocalViewGraphPresentationModel extends BasicGraphPresentationModel<N, E> {

        public LocalViewGraphPresentationModel(@NotNull Graph graph) {
            super(graph);
        }

        @NotNull
        @Override
        public NodeRealizer getNodeRealizer(@Nullable N node) {
            // Passes the local builder, so the model's presentation model makes the realizer for
            // the local view rather than for the model view.
            return getModelBuilder().getGraphPresentationModel().getNodeRealizer(getLocalViewBuilder(), node);
        }

        @NotNull
        @Override
        public EdgeRealizer getEdgeRealizer(@Nullable E edge) {
            // Uses the edge realizer provider from this local model's own settings, while the
            // model's presentation model builds the realizer.
            return getModelBuilder().getGraphPresentationModel().getEdgeRealizer(getSettings().getCurrentEdgeRealizerProvider(), edge);
        }

        @Nullable
        @Override
        public String getNodeTooltip(@Nullable N n) {
            return getModelBuilder().getGraphPresentationModel().getNodeTooltip(n);
        }

        @Nullable
        @Override
        public String getEdgeTooltip(@Nullable E e) {
            return getModelBuilder().getGraphPresentationModel().getEdgeTooltip(e);
        }

        @NotNull
        @Override
        protected DefaultActionGroup getCommonActionGroup() {
            // Both later additions use Anchor.FIRST, so the second insertion lands before the
            // first. The final order is the selector group, then the separator, then the popup
            // action.
            DefaultActionGroup commonGroup = new DefaultActionGroup(ActionManager.getInstance().getAction("Graph.NeighborhoodViewPopup"));
            commonGroup.add(Separator.create(), new Constraints(Anchor.FIRST, null));
            commonGroup.add(createSelectorChoiceGroup(), new Constraints(Anchor.FIRST, null));
            return commonGroup;
        }

        @NotNull
        private DefaultActionGroup createSelectorChoiceGroup() {
            DefaultActionGroup selectorChoiceGroup = new DefaultActionGroup(GraphBundle.message("graph.localview.show"), true);
            selectorChoiceGroup.add(new LocalViewNodeSelectorActionGroup(getLocalViewBuilder()));
            selectorChoiceGroup.add(new LocalViewEdgeSelectorActionGroup(getLocalViewBuilder()));
            return selectorChoiceGroup;
        }

        @Override
        public EdgeLabel @NotNull [] getEdgeLabels(@Nullable E e, @NotNull String edgeName) {
            return getModelBuilder().getGraphPresentationModel().getEdgeLabels(e, edgeName);
        }

        @Override
        public void customizeSettings(
                @NotNull Graph2DView view,
                @NotNull EditMode editMode
        ) {
            // The base settings are applied first, then grid and edge merging are turned off so
            // these values win.
            super.customizeSettings(view, editMode);
            view.setGridVisible(false);
            getSettings().setShowGrid(false);
            getSettings().setMergeEdgeBySources(false);
            getSettings().setMergeEdgeByTargets(false);
        }

        @Nullable
        @Override
        public DeleteProvider<N, E> getDeleteProvider() {
            // Null leaves the local view without a delete handler.
            return null;
        }

        @NotNull
        @Override
        public String getActionPlace() {
            // Place string under which the local view's popup actions are reported.
            return "StructureViewPopup";
        }

        @Override
        public void dispose() {
            // No-op
        }

        @NotNull
        @Override
        public ModificationTracker getModificationTrackerOfViewUpdates() {
            // Points the local builder's presentation at the tracker raised on each outside update
            // of the local view.
            return myModTrackerOfViewUpdates;
        }
    }

    /**
     * Fluent setup for the local view's controller: beginSetupFor, then setters, then endSetup,
     * which creates and wires LocalViewControllerMode. self() returns this typed builder so
     * chained setters keep the subclass type.
     */
    protected static final class LocalGraphViewControllerBuilder<N, E>  extends GraphViewControllerBuilder<LocalGraphViewControllerBuilder<N,E>> {

        @NotNull
        private final BaseGraphStructureViewBuilder<N, E> myStructureViewBuilder;

        @NotNull
        @Override
        protected LocalGraphViewControllerBuilder<N, E> self() {
            return this;
        }

        @NotNull
        public static <N,E> LocalGraphViewControllerBuilder<N, E> beginSetupFor(@NotNull BaseGraphStructureViewBuilder<N, E> structureViewBuilder, @NotNull GraphBuilder<N,E> graphBuilder) {
            // Each setup gets a new listener dispatcher of its own, not one taken from the model
            // builder.
            return new LocalGraphViewControllerBuilder<>(structureViewBuilder, graphBuilder, EventDispatcher.create(GraphBuilderListener.class));
        }

        private LocalGraphViewControllerBuilder(@NotNull BaseGraphStructureViewBuilder<N, E> structureViewBuilder, @NotNull GraphBuilder<N, E> localViewBuilder, @NotNull EventDispatcher<GraphBuilderListener> dispatcher) {
            super(localViewBuilder, dispatcher);
            myStructureViewBuilder = structureViewBuilder;
        }

        @Override
        @NotNull
        @SuppressWarnings("unchecked")
        protected GraphBuilder<N, E> getBuilder() {
            // The constructor passes a GraphBuilder<N, E> to super, which is what this unchecked
            // cast assumes.
            return (GraphBuilder<N, E>) super.getBuilder();
        }

        @Override
        public void endSetup() {
            // Edit mode parts are applied before the controller mode that uses that edit mode is
            // created.
            setEditModeConstituents(getEditMode());
            Graph2DView graph2DView = getBuilder().getView();
            JComponent canvas = graph2DView.getCanvasComponent();
            BaseGraphStructureViewBuilder<N, E>.LocalViewControllerMode viewControllerMode =
                    myStructureViewBuilder.new LocalViewControllerMode(
                            getBuilder(),
                            getDispatcher(),
                            getEditMode(),
                            getNavigationMode(),
                            getMagnifierViewMode()
                    );
            // The mode is registered on the view, then bound to the canvas's keys, focus and mouse
            // wheel; initialize runs last, once all of it is attached.
            graph2DView.addViewMode(viewControllerMode);
            viewControllerMode.setupKeyBindingsTo(canvas);
            canvas.addFocusListener(viewControllerMode);
            canvas.addMouseWheelListener(new CustomGraphBuilderWheelListener(getBuilder()));
            viewControllerMode.initialize();
        }
    }

    /**
     * Empty tree model: no editor element, no listeners kept, a root without children, and no
     * groupers, sorters or filters.
     */
    protected final static class DummyStructureViewModel implements StructureViewModel {
        @Nullable
        @Override
        public Object getCurrentEditorElement() {
            return null;
        }

        @Override
        public void addEditorPositionListener(@NotNull FileEditorPositionListener listener) {
            // No-op
        }

        @Override
        public void removeEditorPositionListener(@NotNull FileEditorPositionListener listener) {
            // No-op
        }

        @Override
        public void addModelListener(@NotNull ModelListener modelListener) {
            // No-op
        }

        @Override
        public void removeModelListener(@NotNull ModelListener modelListener) {
            // No-op
        }

        @Override
        @NotNull
        public StructureViewTreeElement getRoot() {
            return new StructureViewTreeElement() {
                @Override
                public Object getValue() {
                    return null;
                }
                @NotNull
                @Override
                public ItemPresentation getPresentation() {
                    // The root has no presentation; callers must not ask it for one, since this
                    // throws UnsupportedOperationException.
                    throw new UnsupportedOperationException();
                }
                @NotNull
                @Override
                public TreeElement[] getChildren() {
                    // No children, so any tree built from this model shows nothing below the root.
                    return EMPTY_ARRAY;
                }
            };
        }

        @Override
        public void dispose() {
            // No-op
        }

        @Override
        public boolean shouldEnterElement(Object element) {
            return false;
        }

        @NotNull
        @Override
        public Grouper[] getGroupers() {
            return Grouper.EMPTY_ARRAY;
        }

        @NotNull
        @Override
        public Sorter[] getSorters() {
            return Sorter.EMPTY_ARRAY;
        }

        @NotNull
        @Override
        public Filter[] getFilters() {
            return Filter.EMPTY_ARRAY;
        }
    }
}
