package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.builder.event.GraphBuilderListener;
import com.intellij.util.EventDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gathers the modes of a builder's view controller: the edit mode (the builder's unless set), navigation, magnifier
 * and selection box; endSetup puts the controller on the view.
 */
public abstract class GraphViewControllerBuilder<T extends GraphViewControllerBuilder<T>> {
  private final @NotNull GraphBuilder<?, ?> myBuilder;
  private final @NotNull EventDispatcher<GraphBuilderListener> myDispatcher;
  /**
   * Null means the builder's own edit mode is used.
   */
  private @Nullable EditMode myEditMode;
  /**
   * Starts as a fresh instance and its setter takes only non-null, so getMagnifierViewMode never
   * returns null.
   */
  private @NotNull MagnifierViewMode myMagnifierViewMode = new MagnifierViewMode();
  /**
   * One per builder, with no setter.
   */
  private final @NotNull NavigationMode myNavigationMode = new NavigationMode();
  /**
   * Null by default; setEditModeConstituents then hands EditMode a null selection box, and a press
   * off any node only clears the selection.
   */
  private @Nullable SelectionBoxMode mySelectionBoxMode;

  protected GraphViewControllerBuilder(@NotNull GraphBuilder<?, ?> builder, @NotNull EventDispatcher<GraphBuilderListener> dispatcher) {
    myBuilder = builder;
    myDispatcher = dispatcher;
  }

  /**
   * Returns this as the concrete subtype, so chained setters keep the subclass type.
   */
  protected abstract @NotNull T self();

  public abstract void endSetup();

  public @NotNull T setEditMode(@Nullable EditMode editMode) {
    myEditMode = editMode;
    return self();
  }

  public @NotNull T setMagnifierViewMode(@NotNull MagnifierViewMode magnifierViewMode) {
    myMagnifierViewMode = magnifierViewMode;
    return self();
  }

  public @NotNull T setSelectionBoxMode(@Nullable SelectionBoxMode selectionBoxMode) {
    mySelectionBoxMode = selectionBoxMode;
    return self();
  }

  protected @NotNull GraphBuilder<?, ?> getBuilder() {
    return myBuilder;
  }

  protected @NotNull EventDispatcher<GraphBuilderListener> getDispatcher() {
    return myDispatcher;
  }

  protected @NotNull EditMode getEditMode() {
    // Reads the builder each time, so a later change of the builder's edit mode shows here when
    // none was set.
    return myEditMode != null ? myEditMode : myBuilder.getEditMode();
  }

  protected @NotNull NavigationMode getNavigationMode() {
    return myNavigationMode;
  }

  protected @NotNull MagnifierViewMode getMagnifierViewMode() {
    return myMagnifierViewMode;
  }

  /**
   * Gives the edit mode the builder's modes for moving the selection and edge bends, creating edges through the
   * data model (as the presentation model's policy allows) and the selection box.
   */
  protected void setEditModeConstituents(@NotNull EditMode editMode) {
    // Each call makes new move, bend and edge-creation modes, replacing those from an earlier
    // call.
    editMode.setMoveSelectionMode(new BaseGraphMoveSelectionMode(myBuilder, myDispatcher));
    editMode.setOrthogonalMoveBendsMode(new BaseGraphEditEdgeMode(myBuilder, myDispatcher));
    editMode.setCreateEdgeMode(edgeCreationMode(myBuilder));
    // Takes the selection box field as it is at call time, so setSelectionBoxMode must run before
    // this to have effect.
    editMode.setSelectionBoxMode(mySelectionBoxMode);
  }

  /**
   * Binds N and E once, so the policy and the builder given to the edge-creation mode share the
   * same type pair.
   */
  private static <N, E> BaseGraphEdgeCreationMode<N, E> edgeCreationMode(GraphBuilder<N, E> builder) {
    return new BaseGraphEdgeCreationMode<>(builder.getGraphPresentationModel().getEdgeCreationPolicy(), builder);
  }
}
