/*
 * Callback registered on an AnimationPlayer, receiving an AnimationEvent each time.
 */
package com.intellij.openapi.graph.anim;

public interface AnimationListener
{
  void animationPerformed(AnimationEvent animationEvent);
}
