package com.intellij.openapi.graph.impl;

import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.view.AutoRotationSliderEdgeLabelModel;
import com.intellij.openapi.graph.view.BridgeCalculator;
import com.intellij.openapi.graph.view.DefaultBackgroundRenderer;
import com.intellij.openapi.graph.view.EdgeLabel;
import com.intellij.openapi.graph.view.GenericNodeRealizer;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.graph.view.NodeRealizer;
import com.intellij.openapi.graph.view.PolyLineEdgeRealizer;

import graphengine.view.BackgroundRendererHandle;
import graphengine.view.Graph2DViewHandle;
import j.Z.Pu;
import j.Z.qa;
import j.Z.qo;
import j.Z.rV;
import j.Z.jN;

public class GraphManagerImpl extends GraphManager {
  @Override
  public Graph2DView createGraph2DView(final Graph2D graph) {
    final jN view = new jN();
    view.N((Pu)GraphBase.unwrap(graph, Pu.class));
    return (Graph2DView)GraphBase.wrap(view, Graph2DView.class);
  }

  @Override
  public boolean arePhysicalyEqual(final Object first, final Object second) {
    return GraphBase.unwrap(first, Object.class) == GraphBase.unwrap(second, Object.class);
  }

  @Override
  public NodeRealizer createGraph2DNodeRealizer() {
    return (NodeRealizer)GraphBase.wrap(new qa(), NodeRealizer.class);
  }

  @Override
  public PolyLineEdgeRealizer createPolyLineEdgeRealizer() {
    return (PolyLineEdgeRealizer)GraphBase.wrap(new qo(), PolyLineEdgeRealizer.class);
  }

  /**
   * The library's edge labels are not had.
   */
  @Override
  public EdgeLabel createEdgeLabel(final String text, final byte model) {
    throw new UnsupportedOperationException();
  }

  /**
   * The library's edge label models are not had.
   */
  @Override
  public AutoRotationSliderEdgeLabelModel createAutoRotationSliderEdgeLabelModel() {
    throw new UnsupportedOperationException();
  }

  @Override
  public BridgeCalculator createBridgeCalculator() {
    return (BridgeCalculator)GraphBase.wrap(new rV(), BridgeCalculator.class);
  }

  @Override
  public DefaultBackgroundRenderer createDefaultBackgroundRenderer(final Graph2DView view) {
    final BackgroundRendererHandle renderer = new BackgroundRendererHandle();
    renderer.setGraph2DView((Graph2DViewHandle)GraphBase.unwrap(view, Graph2DViewHandle.class));
    return (DefaultBackgroundRenderer)GraphBase.wrap(renderer, DefaultBackgroundRenderer.class);
  }

  @Override
  public GenericNodeRealizer.Factory getGenericNodeRealizerFactory() {
    return (GenericNodeRealizer.Factory)GraphBase.wrap(qa.getFactory(), GenericNodeRealizer.Factory.class);
  }
}
