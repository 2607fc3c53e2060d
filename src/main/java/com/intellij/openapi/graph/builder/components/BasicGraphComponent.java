/*
 * Builds a Swing panel with an action toolbar at the top and a graph builder's view in the centre,
 * and lets another builder's view be swapped into the centre later. The constructor adds the
 * toolbar and then the view, ties the builder's disposal to this component, and initializes the
 * builder last. Subclasses change the toolbar by overriding createToolbar, which the constructor
 * calls.
 */
package com.intellij.openapi.graph.builder.components;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionToolbar;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.actions.AbstractGraphAction;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.openapi.util.Disposer;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a simple component with GraphView inside
 * Areas from top:
 * - toolbar
 * - graph view
 */
public class BasicGraphComponent<N, E> implements Disposable, com.intellij.openapi.graph.view.GraphBuilderDisplay {
  private final JComponent myComponent;
  private final GraphBuilder<N, E> myBuilder;

  public BasicGraphComponent(@NotNull GraphBuilder<N, E> builder) {
    myBuilder = builder;
    myComponent = new JPanel(new BorderLayout());

    // createToolbar is an overridable method called from the constructor, so an override runs
    // before its own class's fields are assigned and must not rely on them.
    DefaultActionGroup group = createToolbar(builder);

    ActionToolbar toolbar = ActionManager.getInstance().createActionToolbar("BasicGraphComponent", group, true);
    myComponent.add(toolbar.getComponent(), BorderLayout.NORTH);

    Graph2DView view = builder.getView();
    myComponent.add(view.getComponent(), BorderLayout.CENTER);

    // The builder is registered as a child of this component, so disposing this component also
    // disposes the builder; dispose() itself has nothing else to release.
    Disposer.register(this, builder);
    // Initialization comes last, after the view is already in the panel and disposal is
    // registered.
    builder.initialize();
  }

  protected DefaultActionGroup createToolbar(GraphBuilder<N, E> builder) {
    return AbstractGraphAction.getCommonToolbarActions();
  }

  @Override
  public void dispose() {
  }

  @NotNull
  public JComponent getComponent() {
    return myComponent;
  }

  @NotNull
  public GraphBuilder<N, E> getBuilder() {
    return myBuilder;
  }

  /**
   * Shows the given builder's view in place of the one in the centre of the panel.
   */
  @Override
  public void setCurrentViewBuilder(@NotNull GraphBuilder<?, ?> builder) {
    // The cast holds because the constructor creates the panel with a BorderLayout. The layout is
    // asked for the current centre component so that the old view is removed rather than left in
    // place under the new one.
    final BorderLayout layout = (BorderLayout)myComponent.getLayout();
    final java.awt.Component shown = layout.getLayoutComponent(BorderLayout.CENTER);
    if (shown != null) myComponent.remove(shown);
    myComponent.add(builder.getView().getComponent(), BorderLayout.CENTER);
    // The toolbar in NORTH is left in place, and myBuilder is not changed, so getBuilder still
    // returns the builder from the constructor.
    myComponent.revalidate();
    myComponent.repaint();
  }
}
