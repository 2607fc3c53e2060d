package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.anim.AnimationObject;

/**
 * Moves a view's nodes from where they are to a layout.
 */
public interface LayoutMorpher extends AnimationObject
{
  /**
   * Duration in milliseconds.
   */
  void setPreferredDuration(long durationMillis);
  void setKeepZoomFactor(boolean keep);
}
