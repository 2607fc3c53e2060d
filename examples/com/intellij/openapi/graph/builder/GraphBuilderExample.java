package com.intellij.openapi.graph.builder;

import com.intellij.openapi.graph.GraphDataKeys;
import com.intellij.openapi.graph.builder.components.BaseGraphStructureViewBuilder;
import com.intellij.openapi.graph.builder.components.BasicGraphComponent;
import com.intellij.openapi.graph.builder.components.BasicNodesGroup;
import com.intellij.openapi.graph.builder.components.GraphStructureViewBuilderSetup;
import com.intellij.openapi.graph.builder.components.SelectionDependenciesPresentationModel;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.TiledImageOutputHandler;
import com.intellij.openapi.graph.services.GraphLayoutService;
import com.intellij.openapi.graph.view.StandardGraphViewControllerBuilder;
import com.intellij.openapi.project.Project;

import java.awt.EventQueue;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JFrame;
import javax.swing.JSplitPane;

import j.n.y;

/**
 * Does the host's part for the graph builder: a data model of the edges in the file given ("from to" a line) and
 * its groups ("group NAME member...", a member a node or another group), a builder for it from the project's builder
 * factory, shown in a window with the common toolbar (zoom, actual size, fit, delete, layouts, view settings),
 * Ctrl+wheel zoom, laid out hierarchically and fitted; beside it the structure view of the selected node. A second
 * argument names an image file the graph is written to.
 */
public class GraphBuilderExample
{
  public static void main(String[] args) throws IOException
  {
    final List<String[]> edges = new ArrayList<>();
    final Set<String> nodes = new LinkedHashSet<>();
    final Map<String, BasicNodesGroup> groups = new LinkedHashMap<>();
    final Map<String, BasicNodesGroup> groupOf = new HashMap<>();
    // args[0] must name the file; a missing argument throws before any window opens.
    for (String line : Files.readAllLines(Path.of(args[0]))) {
      final String[] ends = line.trim().split("\\s+");
      // A group line needs at least one member. A group is made once per name, however many lines
      // mention it.
      if (ends[0].equals("group") && ends.length > 2) {
        // "group NAME member...": the members are nodes or other groups
        for (int i = 2; i < ends.length; i++) groupOf.put(ends[i], groups.computeIfAbsent(ends[1], BasicNodesGroup::new));
        continue;
      }
      // Blank lines split to one empty word and are skipped, as are lines of three or more words.
      if (ends.length != 2) continue;
      edges.add(ends);
      nodes.add(ends[0]);
      nodes.add(ends[1]);
    }
    final GraphDataModel<String, String[]> model = new GraphDataModel<>() {
      // Copies are returned, so deletions through the delete provider show up on the next call,
      // not in lists already handed out.
      public List<String> getNodes() { return List.copyOf(nodes); }
      public List<String[]> getEdges() { return List.copyOf(edges); }
      public String getSourceNode(String[] edge) { return edge[0]; }
      public String getTargetNode(String[] edge) { return edge[1]; }
      public String getNodeName(String node) { return node; }
      public String getEdgeName(String[] edge) { return edge[0] + " -> " + edge[1]; }
      public String[] createEdge(String from, String to) { return null; }
      public NodeGroupDescriptor getGroup(String node) { return groupOf.get(node); }
      // A group's parent is found by its name, so "group outer inner" nests inner in outer.
      public NodeGroupDescriptor getGroup(NodeGroupDescriptor group) { return groupOf.get(((BasicNodesGroup)group).getGroupName()); }
      public Collection<BasicNodesGroup> getGroupNodes() { return groups.values(); }
      public void dispose() { }
    };
    final Project project = new Project() { };
    // The window and builders are made on the event dispatch thread.
    EventQueue.invokeLater(() -> {
      // the selection-dependencies presentation (its toggle keeps only the selected node's edges), on its builder's graph
      final SelectionDependenciesPresentationModel<String, String[]> presentation =
        new SelectionDependenciesPresentationModel<>(GraphBuilderFactory.getInstance(project).createGraphBuilder(model).getGraph(), false);
      // This second builder is the one shown. The presentation was made before it existed, so it
      // is tied to it on the next line.
      final GraphBuilder<String, String[]> builder = GraphBuilderFactory.getInstance(project).createGraphBuilder(model, presentation);
      presentation.setGraphBuilder(builder);
      // the component's builder initialization lays the graph out with the current layouter
      builder.getGraphPresentationModel().getSettings().setCurrentLayouter(GraphLayoutService.getInstance().getHierarchicLayouter());
      builder.getGraphPresentationModel().getSettings().setShowStructureViewForSelectedNode(true);
      final BasicGraphComponent<String, String[]> component = new BasicGraphComponent<>(builder);
      GraphDataKeys.addDataProvider(component.getComponent(), sink -> {
        sink.set(GraphDataKeys.GRAPH_BUILDER, builder);
        sink.set(DeleteProvider.DELETE_PROVIDER, new DeleteProvider<String, String[]>() {
          public boolean canDeleteNode(String node) { return true; }
          public boolean canDeleteEdge(String[] edge) { return true; }
          // The node's edges go first, matched by name. The result says whether the node was
          // there.
          public boolean deleteNode(String node) { edges.removeIf(e -> e[0].equals(node) || e[1].equals(node)); return nodes.remove(node); }
          // List.remove uses equals, which is identity for arrays. This works because the model's
          // copies hold the same array instances.
          public boolean deleteEdge(String[] edge) { return edges.remove(edge); }
        });
      });
      // the standard view controller: drag nodes, Ctrl to move the view, Alt for the magnifier, Ctrl+wheel zooms
      StandardGraphViewControllerBuilder.beginSetupFor(builder).endSetup();
      final JFrame frame = new JFrame("Graph builder example");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      // beside it the structure view: the overview and the local view of the selected node's neighbourhood
      final BaseGraphStructureViewBuilder<String, String[]> structureView = GraphStructureViewBuilderSetup.setupFor(builder, null);
      structureView.getLocalViewBuilder().getGraphPresentationModel().getSettings().setFitContentAfterLayout(true);
      final JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, component.getComponent(), structureView.getComponent());
      frame.setContentPane(split);
      frame.setSize(1100, 600);
      frame.setVisible(true);
      // A proportional divider location only takes effect once the split pane has a size, hence
      // after setVisible.
      split.setDividerLocation(0.65);
      frame.validate();
      // Fitting after validate makes the view use its final size.
      builder.fitContent(false);
      if (args.length > 1) { // the graph as an image file, in the format its extension names
        try {
          ((TiledImageOutputHandler)GraphBase.wrap(new y(args[1].substring(args[1].lastIndexOf('.') + 1)), TiledImageOutputHandler.class)).write(builder.getGraph(), args[1]);
        }
        catch (IOException e) {
          // The Runnable cannot throw a checked exception, so it is rethrown unchecked.
          throw new UncheckedIOException(e);
        }
      }
    });
  }
}
