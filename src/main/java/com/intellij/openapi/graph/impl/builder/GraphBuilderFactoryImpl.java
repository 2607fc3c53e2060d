/*
 * Creates graph builders for one project. The shorter overloads fill in a new graph, a view made
 * for that graph by the GraphManager and, for the one-argument form, a basic presentation model;
 * all of them end in the five-argument overload. That overload creates a fresh listener dispatcher
 * for each builder, gives the builder an edit mode and records the builder/dispatcher pair.
 * getGraphBuilderDispatcher later reads this record back.
 */
package com.intellij.openapi.graph.impl.builder;

import com.intellij.openapi.graph.GraphManager;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.GraphDataModel;
import com.intellij.openapi.graph.builder.GraphEditModeFactory;
import com.intellij.openapi.graph.builder.GraphPresentationModel;
import com.intellij.openapi.graph.builder.components.BasicGraphPresentationModel;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.EditMode;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.project.Project;
import com.intellij.util.EventDispatcher;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import j.Z.Pu;

/**
 * Makes the project's builders, each on a new graph and view unless given them, with its own listener dispatcher.
 */
public class GraphBuilderFactoryImpl extends GraphBuilderFactory {
  private final Project myProject;
  /**
   * Weak keys let an entry go once its builder is no longer strongly reachable. The synchronized
   * wrapper makes the put and get calls below take the map's lock.
   */
  private final Map<GraphBuilder<?, ?>, EventDispatcher<GraphBuilderListener>> myDispatchers = Collections.synchronizedMap(new WeakHashMap<>());

  public GraphBuilderFactoryImpl(Project project) {
    myProject = project;
  }

  /**
   * The builder shows the model through a basic presentation.
   */
  @Override
  public <N, E> GraphBuilder<N, E> createGraphBuilder(GraphDataModel<N, E> dataModel) {
    // A new Pu is wrapped as the Graph2D the builder mirrors into; the view is then created over
    // this same graph.
    final Graph2D graph = (Graph2D)GraphBase.wrap(new Pu(), Graph2D.class);
    final BasicGraphPresentationModel<N, E> presentationModel = new BasicGraphPresentationModel<>(graph);
    final GraphBuilder<N, E> builder = createGraphBuilder(graph, GraphManager.getGraphManager().createGraph2DView(graph), dataModel, presentationModel);
    // The presentation model is built before the builder exists, because the builder needs it. It
    // is linked back only after the builder has been created.
    presentationModel.setGraphBuilder(builder);
    return builder;
  }

  @Override
  public <N, E> GraphBuilder<N, E> createGraphBuilder(GraphDataModel<N, E> dataModel, GraphPresentationModel<N, E> presentationModel) {
    final Graph2D graph = (Graph2D)GraphBase.wrap(new Pu(), Graph2D.class);
    return createGraphBuilder(graph, GraphManager.getGraphManager().createGraph2DView(graph), dataModel, presentationModel);
  }

  @Override
  public <N, E> GraphBuilder<N, E> createGraphBuilder(Graph2D graph, Graph2DView view, GraphDataModel<N, E> dataModel,
                                                      GraphPresentationModel<N, E> presentationModel) {
    // A null edit mode makes the next overload create the default one.
    return createGraphBuilder(graph, view, dataModel, presentationModel, null);
  }

  @Override
  public <N, E> GraphBuilder<N, E> createGraphBuilder(Graph2D graph, Graph2DView view, GraphDataModel<N, E> dataModel,
                                                      GraphPresentationModel<N, E> presentationModel, EditMode editMode) {
    final EventDispatcher<GraphBuilderListener> dispatcher = EventDispatcher.create(GraphBuilderListener.class);
    final GraphBuilderImpl<N, E> builder = new GraphBuilderImpl<>(myProject, graph, view, dataModel, presentationModel, dispatcher);
    // The default edit mode is created from the builder itself, so it can only be set after
    // construction. This is why the builder has a package-level setter for it.
    builder.setEditMode(editMode != null ? editMode : GraphEditModeFactory.getInstance(myProject).createEditMode(builder));
    // The pair is recorded after the builder is fully set up, so a lookup never finds a half-built
    // builder.
    myDispatchers.put(builder, dispatcher);
    return builder;
  }

  @Override
  public <N, E> EventDispatcher<GraphBuilderListener> getGraphBuilderDispatcher(GraphBuilder<N, E> builder) {
    // Returns null for any builder not created by this factory, or one whose entry the weak map
    // has dropped.
    return myDispatchers.get(builder);
  }
}
