/*
 * Builds a graph from command-line arguments and then a Swing window around its view. createView
 * creates each node the first time it is named, links or groups nodes, and then sizes every
 * top-level group box around its members. createEditor wires the toolbar actions, clipboard, undo,
 * hierarchy tree and overview to that one view. main runs both steps on the event thread and fits
 * the content once the frame is shown.
 */
package app.editor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

import javax.swing.DropMode;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import app.graph.tree.GraphTreeAdapter;
import app.graph.tree.GraphTreeModel;
import app.graph.tree.GraphTreeSelectionModel;
import app.graph.tree.RootAwareCellRenderer;
import app.graph.tree.TreeTransferHandler;
import app.mirira.RoutingUtils;
import app.reflect.NodeCursorHandle;
import app.reflect.NodeHandle;
import app.reflect.NodeList2;

/**
 * Starts the editor on a graph given on the command line: "a-b" is an edge from a to b, "g/a"
 * puts node a into group g. A window shows the view, a toolbar with zoom, modes (edit, lens, add a
 * node linked to the selection, group all nodes), clipboard, undo and redo, and the group
 * hierarchy and an overview beside it.
 */
public class EditorStarter {
    private EditorStarter() {
    }

    /**
     * The view of the graph the arguments describe; nodes are placed in rows in the order named.
     */
    static Graph2DViewHandle createView(final String[] args) {
        final GraphView graph = new GraphView();
        final GraphTreeModel model = GraphTreeModel.forView(graph);
        final HashMap byName = new HashMap();
        for (String arg : args) {
            // The split happens at the first '-' or '/', with at most two parts. "a-b" gives [a,
            // b] and "a" gives [a]. "a-b-c" gives [a, "b-c"], so the second name keeps the rest of
            // the argument.
            final String[] parts = arg.split("[-/]", 2);
            final NodeHandle a = nodeNamed(graph, byName, parts[0]);
            if (parts.length == 2) {
                final NodeHandle b = nodeNamed(graph, byName, parts[1]);
                // For "g/a" the first name is g, so node a is made a child of group g. Any other
                // two-part argument creates an edge from the first node to the second.
                if (arg.indexOf('/') > 0) {
                    model.setParentNode(b, a);
                } else {
                    graph.createEdge(a, b);
                }
            }
        }
        // Only groups without a parent start the sizing, because enclose recurses into nested
        // groups and so reaches each group once.
        for (NodeCursorHandle c = graph.nodes(); c.ok(); c.next()) {
            if (model.isGroupNode(c.node()) && model.getParentNode(c.node()) == null) {
                enclose(graph, model, c.node());
            }
        }
        return new Graph2DViewHandle(graph);
    }

    /**
     * Puts the group's box around its members, inner groups first.
     */
    private static void enclose(final GraphView graph, final GraphTreeModel model, final NodeHandle group) {
        final NodeList2 members = model.childNodes(group);
        for (NodeCursorHandle c = members.nodes(); c.ok(); c.next()) {
            // Inner groups are sized first, so the outer box is measured from their final bounds.
            if (model.isGroupNode(c.node())) {
                enclose(graph, model, c.node());
            }
        }
        // A group with no members keeps its own size and place.
        if (!members.isEmpty()) {
            final Rectangle2D box = RoutingUtils.computePasteBounds(graph, members.nodes());
            // This leaves a margin of 10 on the left, right and bottom and 25 on top. For example,
            // members spanning (100, 50, 200, 80) give a group at (90, 25) with size 220 x 115,
            // which ends at 140, that is 10 below the members' bottom at 130.
            graph.getRealizer(group).setSize(box.getWidth() + 20, box.getHeight() + 35);
            graph.getRealizer(group).setLocation(box.getX() - 10, box.getY() - 25);
        }
    }

    private static NodeHandle nodeNamed(final GraphView graph, final HashMap byName, final String name) {
        NodeHandle n = (NodeHandle) byName.get(name);
        if (n == null) {
            // The index is the number of nodes named so far, and it places nodes four to a row,
            // 120 apart across and 90 apart down, starting at (40, 40). The fifth node (i = 4)
            // goes to (40, 130).
            final int i = byName.size();
            n = graph.createNode(40 + (i % 4) * 120, 40 + (i / 4) * 90, 60, 30, name);
            byName.put(name, n);
        }
        return n;
    }

    /**
     * The toolbar, the view and the hierarchy tree in one panel.
     */
    static JPanel createEditor(final Graph2DViewHandle view) {
        final GraphView graph = view.getGraph();
        final Graph2DClipboardDelegate clipboard = new Graph2DClipboardDelegate(view);
        final UndoRedoManager undo = new UndoRedoManager(graph);
        final ModeManager modes = new ModeManager(view);
        final ToolbarHost tools = new ToolbarHost(modes);
        tools.perform((byte) 0, null);
        new DragController(view);
        final JToolBar bar = new JToolBar();
        final ViewActions navigation = new ViewActions(view);
        navigation.putClientProperty("NavigationComponent.AnimateFitContent", "true");
        bar.add(navigation);
        bar.add(new ZoomControl(view));
        bar.addSeparator();
        bar.add(new ToolbarAction(tools, "Edit"));
        bar.add(new ModeAction(tools, "Lens"));
        final SelectAction add = new ExtendingSelectAction(view);
        add.putValue(javax.swing.Action.NAME, "Add");
        bar.add(add);
        final GroupSelectAction group = new GroupSelectAction(view);
        group.putValue(javax.swing.Action.NAME, "Group all");
        bar.add(group);
        final javax.swing.JToggleButton grid = new javax.swing.JToggleButton("Grid");
        // The grid follows the button's state, and the view is repainted so the change shows.
        grid.addActionListener(e -> {
            view.getGrid().setEnabled(grid.isSelected());
            view.repaint();
        });
        new GridOverlayPainter().install(view);
        new HandleOverlayPainter().install(view);
        bar.add(grid);
        final javax.swing.JToggleButton measure = new javax.swing.JToggleButton("Measure");
        measure.addActionListener(e -> {
            // Selecting the button pushes a measuring mode. Deselecting it pops that mode and
            // removes any measure lines left among the view's paintables, then repaints so they
            // disappear.
            if (measure.isSelected()) {
                modes.pushMode(new MeasureTool());
            } else {
                modes.popMode();
                view.paintables().removeIf(p -> p instanceof MeasureLineOverlay);
                view.repaint();
            }
        });
        bar.add(measure);
        final javax.swing.JButton layout = new javax.swing.JButton("Layout");
        // Each press builds a new random layout with a new seed and applies it with a duration of
        // 500.
        layout.addActionListener(e -> randomLayout(view, 500).apply(view, null));
        bar.add(layout);
        final javax.swing.JButton grow = new javax.swing.JButton("Grow");
        grow.addActionListener(e -> growSelection(graph));
        bar.add(grow);
        final TitleLayout title = new TitleLayout();
        title.setText("Graph editor");
        final PageHost page = new PageHost(view, java.awt.print.PrinterJob.getPrinterJob(), title, true);
        bar.add(new PageFormatAction(page));
        final javax.swing.JButton print = new javax.swing.JButton("Print");
        print.addActionListener(e -> {
            try {
                // A printing failure is shown to the user in a dialog rather than leaving the
                // listener.
                page.print();
            } catch (java.awt.print.PrinterException ex) {
                javax.swing.JOptionPane.showMessageDialog(print, ex.getMessage());
            }
        });
        bar.add(print);
        new NodeDropSupport(view);
        final javax.swing.JLabel palette = new javax.swing.JLabel(" Drag a node ");
        palette.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        palette.setTransferHandler(new javax.swing.TransferHandler() {
            // The palette only offers copies. Every drag creates a new 60 x 30 realizer labelled
            // "new", so dropped nodes never share one realizer.
            public int getSourceActions(final javax.swing.JComponent c) {
                return COPY;
            }

            protected java.awt.datatransfer.Transferable createTransferable(final javax.swing.JComponent c) {
                final NodeRealizerImplHandle node = new NodeRealizerImplHandle();
                node.setSize(60, 30);
                node.setStyle(new BoundsRect(30, 20, 240, 120));
                node.addLabel(new NodeLabelHandle("dropped", NodeLabelHandle.MODEL_SANDWICH));
                node.setLabelText("new");
                return new RealizerTransferable(node);
            }
        });
        palette.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(final java.awt.event.MouseEvent e) {
                // Starts the drag as soon as the mouse is pressed on the label.
                palette.getTransferHandler().exportAsDrag(palette, e, javax.swing.TransferHandler.COPY);
            }
        });
        bar.add(palette);
        bar.addSeparator();
        bar.add(clipboard.getCopyAction());
        bar.add(clipboard.getCutAction());
        bar.add(clipboard.getPasteAction());
        bar.addSeparator();
        bar.add(undo.getUndoAction());
        bar.add(undo.getRedoAction());
        bar.add(new SelectionView(graph, 1, 300));

        final GraphTreeModel model = GraphTreeModel.forView(graph);
        // The tree, its selection model and its transfer handler are all built on the same group
        // model of the graph.
        final JTree tree = new JTree(new GraphTreeAdapter(model));
        tree.setCellRenderer(new RootAwareCellRenderer(new NodeNameRenderer(graph)));
        tree.setSelectionModel(new GraphTreeSelectionModel(model));
        tree.setTransferHandler(new TreeTransferHandler(model));
        tree.setDragEnabled(true);
        // With USE_SELECTION, Swing shows the drop target by selecting the row under the pointer.
        tree.setDropMode(DropMode.USE_SELECTION);

        final JPanel canvas = new JPanel(new BorderLayout());
        canvas.add(view, BorderLayout.CENTER);
        canvas.add(view.getHorizontalBar(), BorderLayout.SOUTH);
        canvas.add(view.getVerticalBar(), BorderLayout.EAST);
        final JPanel panel = new JPanel(new BorderLayout());
        panel.add(bar, BorderLayout.NORTH);
        final OverviewComponent overview = new OverviewComponent(view);
        overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
        overview.setPreferredSize(new Dimension(180, 140));
        final JScrollPane treePane = new JScrollPane(tree);
        treePane.setPreferredSize(new Dimension(180, 260));
        // The left column holds the tree above the overview, and the graph canvas with its
        // scrollbars fills the right.
        panel.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                new JSplitPane(JSplitPane.VERTICAL_SPLIT, treePane, overview), canvas), BorderLayout.CENTER);
        return panel;
    }

    /**
     * Adds the neighbours of the selected nodes, over edges either way, to the selection.
     */
    static void growSelection(final GraphView graph) {
        // The seeds are collected before the walk, so nodes selected during propagation do not
        // become seeds themselves.
        final java.util.List seeds = new java.util.ArrayList();
        for (NodeCursorHandle c = graph.selectedNodes(); c.ok(); c.next()) {
            seeds.add(c.node());
        }
        new PropagationTool(GraphTreeModel.forView(graph), (byte) 3, 1, false).propagate(seeds, new PropagationCallback() {
            public void onNode(final NodeHandle seed) {
            }

            public void onIteration(final int iteration) {
            }

            public void onEdge(final NodeHandle from, final app.reflect.Edge2 edge, final NodeHandle to, final int iteration) {
            }

            // Each edge visited selects the node at its far end; the other callbacks do nothing.
            public boolean visitEdge(final NodeHandle from, final app.reflect.Edge2 edge, final NodeHandle to, final int iteration) {
                graph.setSelected(to, true);
                return true;
            }

            public boolean shouldContinue(final int iteration) {
                return true;
            }
        });
        // Refreshes once, after all selections are made.
        graph.refresh();
    }

    /**
     * A layout controller placing the nodes at random (a new seed each time) in a box 600 x 400,
     * keeping the graph's upper left corner, animated over the duration given.
     */
    static LayoutController randomLayout(final Graph2DViewHandle view, final long duration) {
        final app.layout.random.RandomLayout random = new app.layout.random.RandomLayout();
        // The nanosecond clock seeds each call differently, so repeated layouts differ.
        random.setSeed(System.nanoTime());
        random.setBounds(new java.awt.Rectangle(0, 0, 600, 400));
        final LayoutController controller = new LayoutController();
        controller.setLayoutAlgorithm(random);
        controller.setDuration(duration);
        return controller;
    }

    public static void main(final String[] args) {
        // The view and window are built on the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final Graph2DViewHandle view = createView(args);
                final JFrame frame = new JFrame("Graph editor");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setContentPane(createEditor(view));
                frame.pack();
                frame.setVisible(true);
                // Fitting runs after the frame is packed and shown, when the view has its final
                // size.
                view.fitContent();
            }
        });
    }

    /**
     * A tool dispatcher with the given handles, for the edit mode's pointer events on nodes.
     */
    static ToolDispatcher tools(final InteractionHandler... handles) {
        final ToolDispatcher tools = new ToolDispatcher();
        // Handlers are added in argument order, and no arguments give an empty dispatcher.
        for (InteractionHandler h : handles) {
            tools.addListener(h);
        }
        return tools;
    }
}
