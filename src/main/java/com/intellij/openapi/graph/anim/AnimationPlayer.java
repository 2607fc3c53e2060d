/*
 * Plays AnimationObjects at a set frame rate and notifies its registered listeners.
 */
package com.intellij.openapi.graph.anim;

public interface AnimationPlayer
{
  void addAnimationListener(AnimationListener listener);
  void setFps(double fps);
  void animate(AnimationObject animation);
}
