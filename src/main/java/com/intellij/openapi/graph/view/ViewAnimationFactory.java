/*
 * Contract for an animation that focuses the view on a zoom and centre over a duration in
 * milliseconds.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.anim.AnimationObject;
import com.intellij.openapi.graph.util.DefaultMutableValue2D;

public interface ViewAnimationFactory
{
  AnimationObject focusView(double zoom, DefaultMutableValue2D center, long durationMillis);
}
