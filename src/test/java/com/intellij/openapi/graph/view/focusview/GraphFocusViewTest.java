/*
 * Exercises a focus view over a graph builder. The first test focuses on one node's neighbourhood,
 * checks the nodes and edges of the builder the focus view creates, checks which component the
 * display shows, and then drops the focus. The second test checks that a model graph with a view
 * manager attached can still be garbage-collected. All Swing work runs on the event dispatch
 * thread through invokeAndWait.
 */
package com.intellij.openapi.graph.view.focusview;

import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.graph.builder.StringGraphModel;
import com.intellij.openapi.graph.builder.GraphIdentifiable;
import com.intellij.openapi.graph.builder.components.BasicGraphComponent;
import com.intellij.openapi.graph.builder.components.BasicGraphPresentationModel;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.GraphBuilderDisplay;
import com.intellij.openapi.project.Project;
import j.Z.Pu;
import com.intellij.openapi.graph.view.ModelViewManager;
import org.junit.jupiter.api.Test;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class GraphFocusViewTest {
  @Test
  void focusOnTheSelectedNodeShowsItsNeighbourhoodUntilDropped() throws Exception {
    // The four nodes form a chain: a>b, b>c, c>d.
    GraphDataModel<String, String> model = new StringGraphModel(List.of("a", "b", "c", "d"), List.of("a>b", "b>c", "c>d"));
    Graph2D graph = (Graph2D)GraphBase.wrap(new Pu(), Graph2D.class);
    BasicGraphComponent<?, ?>[] display = new BasicGraphComponent[1];
    // The presentation reads the display from an array filled later, because the display is built
    // from the builder, which itself needs this presentation.
    BasicGraphPresentationModel<String, String> presentation = new BasicGraphPresentationModel<>(graph) {
      @Override
      public GraphBuilderDisplay getGraphViewDisplay() { return display[0]; }
    };
    GraphBuilder<String, String> builder = GraphBuilderFactory.getInstance(new Project() { })
      .createGraphBuilder(graph, GraphManager.getGraphManager().createGraph2DView(graph), model, presentation);
    // The presentation and the builder refer to each other, so this link can only be set once both
    // exist.
    presentation.setGraphBuilder(builder);
    EventQueue.invokeAndWait(() -> display[0] = new BasicGraphComponent<>(builder));

    // the selected node b and its neighbours
    Node selected = builder.getNode("b");
    // Collects b and every node sharing an edge with it; with a>b and b>c that gives a, b and c.
    Set<GraphIdentifiable.Node.Identity> focus = new HashSet<>();
    for (Edge edge : builder.getGraph().getEdgeArray()) {
      if (selected.equals(edge.source()) || selected.equals(edge.target())) {
        focus.add(builder.getNodeIdentity(edge.source()));
        focus.add(builder.getNodeIdentity(edge.target()));
      }
    }
    GraphFocusOnNodesView<String, String> focusView = new GraphFocusOnNodesView<>(focus, settings -> { });
    EventQueue.invokeAndWait(() -> focusView.setupAndEnableFocusViewFor(builder));
    // Each empty task returns only after everything queued before it on the event thread has run,
    // so work posted during setup finishes before the checks.
    EventQueue.invokeAndWait(() -> { });
    EventQueue.invokeAndWait(() -> { });

    GraphBuilder<String, String> focusBuilder = focusView.getFocusViewBuilder();
    // c>d is left out because d is outside the focus set.
    assertEquals(Set.of("a", "b", "c"), new TreeSet<>(focusBuilder.getNodeObjects()));
    assertEquals(Set.of("a>b", "b>c"), new TreeSet<>(focusBuilder.getEdgeObjects()));
    // The original graph still holds all four nodes.
    assertEquals(4, builder.getGraph().nodeCount());
    assertSame(focusView, GraphFocusViewProvider.getActiveFocusViewProviderFor(focusBuilder));
    // While focused, the display's centre slot shows the focus builder's view.
    assertSame(focusBuilder.getView().getComponent(), centre(display[0]));

    // Dropping the focus puts the original view back and leaves no active provider for the
    // original builder.
    EventQueue.invokeAndWait(focusView::dropCurrentFocusView);
    assertSame(builder.getView().getComponent(), centre(display[0]));
    assertEquals(null, GraphFocusViewProvider.getActiveFocusViewProviderFor(builder));
  }

  @Test
  void aModelGraphWithAManagerIsReleasedOnceNothingElseHoldsIt() throws Exception {
    Graph2D graph = (Graph2D)GraphBase.wrap(new Pu(), Graph2D.class);
    ModelViewManager.Statics.getInstance(graph);
    WeakReference<Graph2D> released = new WeakReference<>(graph);
    graph = null;
    // Collection is only requested, so the loop tries up to 50 times, 10 ms apart, and stops as
    // soon as the reference clears.
    for (int i = 0; i < 50 && released.get() != null; i++) {
      System.gc();
      Thread.sleep(10);
    }
    assertNull(released.get());
  }

  /**
   * Returns whatever the display's BorderLayout holds in its centre slot.
   */
  private static java.awt.Component centre(BasicGraphComponent<?, ?> component) {
    return ((BorderLayout)component.getComponent().getLayout()).getLayoutComponent(BorderLayout.CENTER);
  }
}
