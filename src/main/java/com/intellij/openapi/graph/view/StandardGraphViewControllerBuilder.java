/*
 * Installs one combined controller mode on a graph builder's view, built from the edit, navigation
 * and magnifier modes this builder was configured with. A caller starts with beginSetupFor,
 * configures the builder through the inherited setters, and must finish with endSetup. Only
 * endSetup touches the view: it creates the mode, registers it, and wires its key bindings, focus
 * listener and a mouse-wheel listener to the canvas component.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.GraphBuilderFactory;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.util.EventDispatcher;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Installs the standard view controllers for a graph builder.
 *
 */
public final class StandardGraphViewControllerBuilder extends GraphViewControllerBuilder<StandardGraphViewControllerBuilder> {
  @Override
  protected @NotNull StandardGraphViewControllerBuilder self() { return this; }

  private StandardGraphViewControllerBuilder(@NotNull GraphBuilder<?, ?> builder, @NotNull EventDispatcher<GraphBuilderListener> dispatcher) {
    super(builder, dispatcher);
  }

  public static @NotNull StandardGraphViewControllerBuilder beginSetupFor(@NotNull GraphBuilder<?, ?> graphBuilder) {
    // Without an explicit dispatcher, the one the project's GraphBuilderFactory keeps for this
    // graph builder is used.
    return new StandardGraphViewControllerBuilder(graphBuilder, GraphBuilderFactory.getInstance(graphBuilder.getProject()).getGraphBuilderDispatcher(graphBuilder));
  }

  public static @NotNull StandardGraphViewControllerBuilder beginSetupFor(@NotNull GraphBuilder<?, ?> graphBuilder, @NotNull EventDispatcher<GraphBuilderListener> dispatcher) {
    return new StandardGraphViewControllerBuilder(graphBuilder, dispatcher);
  }

  @Override
  public void endSetup() {

    // Reads the edit mode from the configuration before the combined mode is built from it.
    setEditModeConstituents(getEditMode());

    final Graph2DView view = getBuilder().getView();
    final JComponent component = view.getCanvasComponent();

    // The combined mode receives the configured edit, navigation and magnifier modes together with
    // the same builder and dispatcher the setup was created with.
    BaseGraphViewControllerMode mode = new BaseGraphViewControllerMode(getBuilder(), getDispatcher(), getEditMode(), getNavigationMode(), getMagnifierViewMode());
    view.addViewMode(mode);
    // Key bindings, focus and wheel listeners go on the canvas component, not the view.
    mode.setupKeyBindingsTo(component);
    component.addFocusListener(mode);
    component.addMouseWheelListener(new BaseGraphMouseWheelListener(getBuilder()));

    // Runs last, after the mode is registered with the view and all listeners are attached.
    mode.initialize();
  }
}
