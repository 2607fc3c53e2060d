/*
 * Multiplies the current zoom by a factor that each subclass supplies. When a graph builder is
 * present, the builder's zoom is changed. Otherwise the zoom is changed directly on the
 * Graph2DView.
 */
package com.intellij.openapi.graph.builder.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.graph.builder.GraphBuilder;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.Graph2DView;
import com.intellij.util.MathUtil;

import org.jetbrains.annotations.NotNull;

public abstract class ZoomAction extends AbstractGraphAction {

  public static final double MAX_ZOOM = 20d;
  public static final double DEFAULT_ZOOM_STEP = 1.25d;

  protected abstract double getScale();

  @Override
  public void actionPerformed(@NotNull final AnActionEvent e, @NotNull final Graph2D graph) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    if (builder != null) {
      // The builder path applies no clamp here, so any upper limit on this path is up to the
      // builder.
      builder.setZoom(scaleZoom(builder.getZoom()));
    } else {
      final Graph2DView graph2DView = getGraph2DView(graph);
      // With a factor of 1.25 and a zoom of 18, the result 22.5 is clamped down to 20.
      graph2DView.setZoom(MathUtil.clamp(scaleZoom(graph2DView.getZoom()), Integer.MIN_VALUE, MAX_ZOOM));
    }
  }

  private double scaleZoom(final double zoom) {
    return zoom * getScale();
  }

  @Override
  public void update(@NotNull final AnActionEvent e, @NotNull final Graph2D graph) {
    final GraphBuilder<?, ?> builder = getBuilder(e);
    final double scaledZoom = scaleZoom(builder != null ? builder.getZoom() : getGraph2DView(graph).getZoom());
    // With a zoom of 16 and a factor of 1.25, the next zoom would be exactly 20, which is not
    // below MAX_ZOOM, so the action is disabled.
    e.getPresentation().setEnabled(scaledZoom < MAX_ZOOM);
  }
}
