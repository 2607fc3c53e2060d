package com.intellij.openapi.graph.anim;

/**
 * Something animated: set up, then a frame for each time from 0 to 1, then taken down.
 */
public interface AnimationObject
{
  void initAnimation();
  void calcFrame(double time);
  void disposeAnimation();
  long preferredDuration();
}
