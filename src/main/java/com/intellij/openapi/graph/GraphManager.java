/*
 * Declares the factory that produces implementations of the graph API's view, realizer, label,
 * bridge, animation, list, group, local-view and overview types, each built from the arguments
 * passed in. Static helpers such as AnimationFactory.Statics reach it through getGraphManager, so
 * API callers never construct the library classes themselves. Every factory method here is
 * abstract, and the concrete behaviour comes from the subclass that the service lookup returns.
 */
package com.intellij.openapi.graph;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.graph.anim.AnimationObject;
import com.intellij.openapi.graph.anim.AnimationPlayer;
import com.intellij.openapi.graph.base.NodeCursor;
import com.intellij.openapi.graph.base.NodeList;
import com.intellij.openapi.graph.layout.GraphLayout;
import com.intellij.openapi.graph.view.AutoRotationSliderEdgeLabelModel;
import com.intellij.openapi.graph.view.BridgeCalculator;
import com.intellij.openapi.graph.view.DefaultBackgroundRenderer;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.GenericNodeRealizer;
import com.intellij.openapi.graph.view.LayoutMorpher;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.PolyLineEdgeRealizer;
import com.intellij.openapi.graph.view.ViewAnimationFactory;
import com.intellij.openapi.graph.view.hierarchy.GroupNodeRealizer;

/**
 * Makes the graph library's objects behind the API types. Application service.
 */
public abstract class GraphManager {

  /**
   * Looked up from the application's service container on every call rather than cached in a field
   * here.
   */
  public static GraphManager getGraphManager() {
    return ApplicationManager.getApplication().getService(GraphManager.class);
  }

  /**
   * The returned view is bound to the graph passed in, which is the graph later reached through
   * the view.
   */
  public abstract Graph2DView createGraph2DView(Graph2D graph);

  /**
   * Whether the two API objects stand for one library object.
   */
  public abstract boolean arePhysicalyEqual(Object first, Object second);

  public abstract NodeRealizer createGraph2DNodeRealizer();

  public abstract PolyLineEdgeRealizer createPolyLineEdgeRealizer();

  public abstract EdgeLabel createEdgeLabel(String text, byte model);

  public abstract AutoRotationSliderEdgeLabelModel createAutoRotationSliderEdgeLabelModel();

  public abstract BridgeCalculator createBridgeCalculator();

  /**
   * The renderer is created for one view, so it needs the view it will paint behind.
   */
  public abstract DefaultBackgroundRenderer createDefaultBackgroundRenderer(Graph2DView view);

  public abstract GenericNodeRealizer.Factory getGenericNodeRealizerFactory();

  public abstract ViewAnimationFactory createViewAnimationFactory(Graph2DView view);

  public abstract LayoutMorpher createLayoutMorpher(Graph2DView view, GraphLayout targetLayout);

  public abstract AnimationPlayer createAnimationPlayer();

  /**
   * Takes an existing AnimationObject and returns another one;
   * AnimationFactory.Statics.createEasedAnimation simply forwards here.
   */
  public abstract AnimationObject createEasedAnimation(AnimationObject animation);

  public abstract NodeList createNodeList(NodeCursor nodes);

  public abstract GroupNodeRealizer createGroupNodeRealizer();

  /**
   * The three local-view creators take the same arguments: the model graph, a copy factory, and
   * the graph the local view is built into.
   */
  public abstract com.intellij.openapi.graph.view.LocalViewCreator.Neighborhood createLocalViewCreator_Neighborhood(Graph2D model, com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory, Graph2D viewGraph);

  public abstract com.intellij.openapi.graph.view.LocalViewCreator.EdgeGroup createLocalViewCreator_EdgeGroup(Graph2D model, com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory, Graph2D viewGraph);

  public abstract com.intellij.openapi.graph.view.LocalViewCreator.SourceAndTarget createLocalViewCreator_SourceAndTarget(Graph2D model, com.intellij.openapi.graph.util.GraphCopier.CopyFactory factory, Graph2D viewGraph);

  public abstract com.intellij.openapi.graph.view.Overview createOverview(Graph2DView view);
}
