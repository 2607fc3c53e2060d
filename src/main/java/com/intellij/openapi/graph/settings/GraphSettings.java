/*
 * Keeps one graph view's settings (a layouter, an edge realizer supplier and seven display flags)
 * in volatile fields, and tells registered listeners of every write. Each setter, and setFrom,
 * hands its assignment to change. change copies the current values into a fresh snapshot, runs the
 * assignment, then calls each listener with the snapshot and this live instance. Getters read the
 * fields directly and notify no one. Listeners are held in a copy-on-write list and are taken out
 * again when the Disposable passed to addListener is disposed.
 */
package com.intellij.openapi.graph.settings;

import com.intellij.openapi.graph.layout.Layouter;

/**
 * The view settings of one graph presentation: the current layouter and the display flags the view actions toggle.
 */
public class GraphSettings {
  private volatile Layouter myCurrentLayouter;
  private volatile boolean myShowGrid;
  private volatile boolean myShowEdgeLabels;
  /**
   * The only setting that starts true; the others start false or null, and the snapshot in change
   * starts from these defaults before copyFrom overwrites every one.
   */
  private volatile boolean myShowBridges = true;
  private volatile boolean myMergeEdgeBySources;
  private volatile boolean myMergeEdgeByTargets;
  private volatile boolean myShowStructureViewForSelectedNode;
  private volatile boolean myFitContentAfterLayout;

  public Layouter getCurrentLayouter() {
    return myCurrentLayouter;
  }

  public void setCurrentLayouter(Layouter layouter) {
    change(() -> myCurrentLayouter = layouter);
  }

  public boolean isShowGrid() {
    return myShowGrid;
  }

  public void setShowGrid(boolean showGrid) {
    change(() -> myShowGrid = showGrid);
  }

  public boolean isShowEdgeLabels() {
    return myShowEdgeLabels;
  }

  public void setShowEdgeLabels(boolean showEdgeLabels) {
    change(() -> myShowEdgeLabels = showEdgeLabels);
  }

  public boolean isShowBridges() {
    return myShowBridges;
  }

  public void setShowBridges(boolean showBridges) {
    change(() -> myShowBridges = showBridges);
  }

  public boolean isMergeEdgeBySources() {
    return myMergeEdgeBySources;
  }

  public void setMergeEdgeBySources(boolean merge) {
    change(() -> myMergeEdgeBySources = merge);
  }

  public boolean isMergeEdgeByTargets() {
    return myMergeEdgeByTargets;
  }

  public void setMergeEdgeByTargets(boolean merge) {
    change(() -> myMergeEdgeByTargets = merge);
  }

  public boolean isShowStructureViewForSelectedNode() {
    return myShowStructureViewForSelectedNode;
  }

  public void setShowStructureViewForSelectedNode(boolean show) {
    change(() -> myShowStructureViewForSelectedNode = show);
  }

  public boolean isFitContentAfterLayout() {
    return myFitContentAfterLayout;
  }

  public void setFitContentAfterLayout(boolean fit) {
    change(() -> myFitContentAfterLayout = fit);
  }

  private volatile java.util.function.Supplier<? extends com.intellij.openapi.graph.view.EdgeRealizer> myCurrentEdgeRealizerProvider;

  public java.util.function.Supplier<? extends com.intellij.openapi.graph.view.EdgeRealizer> getCurrentEdgeRealizerProvider() {
    return myCurrentEdgeRealizerProvider;
  }

  public void setCurrentEdgeRealizerProvider(java.util.function.Supplier<? extends com.intellij.openapi.graph.view.EdgeRealizer> provider) {
    change(() -> myCurrentEdgeRealizerProvider = provider);
  }

  /**
   * Takes over every setting of the other settings.
   */
  public void setFrom(GraphSettings other) {
    change(() -> copyFrom(other));
  }

  /**
   * Must name every setting field: one left out here is neither taken over by setFrom nor kept in
   * the old snapshot that change gives listeners.
   */
  private void copyFrom(GraphSettings other) {
    myCurrentLayouter = other.myCurrentLayouter;
    myShowGrid = other.myShowGrid;
    myShowEdgeLabels = other.myShowEdgeLabels;
    myShowBridges = other.myShowBridges;
    myMergeEdgeBySources = other.myMergeEdgeBySources;
    myMergeEdgeByTargets = other.myMergeEdgeByTargets;
    myShowStructureViewForSelectedNode = other.myShowStructureViewForSelectedNode;
    myFitContentAfterLayout = other.myFitContentAfterLayout;
    myCurrentEdgeRealizerProvider = other.myCurrentEdgeRealizerProvider;
  }

  /**
   * Told of each change, with the settings as they were before it and as they are now.
   */
  public interface ChangeListener {
    /**
     * oldSettings is a detached copy made before the write; newSettings is the live instance, so a
     * listener that keeps it also sees later changes.
     */
    void settingsChanged(GraphSettings oldSettings, GraphSettings newSettings);
  }

  /**
   * copyFrom does not touch this list, so setFrom keeps this instance's listeners and the snapshot
   * built in change has none. The copy-on-write list lets the loop in change run while a listener
   * adds or removes listeners; such an edit counts from the next change.
   */
  private final java.util.List<ChangeListener> myListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

  /**
   * The listener is told of changes until the parent is disposed.
   */
  public void addListener(com.intellij.openapi.Disposable parent, ChangeListener listener) {
    // Adding the same listener twice keeps both entries, so it is called twice per change, and
    // each disposal removes one entry.
    myListeners.add(listener);
    com.intellij.openapi.util.Disposer.register(parent, () -> myListeners.remove(listener));
  }

  private void change(Runnable change) {
    // The snapshot has to come before change.run: setShowGrid(true) on an instance with the grid
    // off then hands listeners an old value of false and a new one of true.
    final GraphSettings old = new GraphSettings();
    old.copyFrom(this);
    change.run();
    // Listeners run on the calling thread in registration order, even when the value written
    // equals the old one, since nothing is compared. An exception from a listener ends the loop,
    // later listeners are not told, and the write stays in place.
    for (ChangeListener listener : myListeners) listener.settingsChanged(old, this);
  }
}
