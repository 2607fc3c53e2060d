/*
 * Registers drawables and node and edge realizers for repainting one view, with removeAll to drop
 * them all. It also offers an animation event callback, invalidate and update calls, and a flag
 * that forces a global update.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.anim.AnimationEvent;

public interface Graph2DViewRepaintManager
{
  Graph2DView getView();
  void add(Drawable drawable);
  void remove(Drawable drawable);
  void add(EdgeRealizer edgeRealizer);
  void remove(EdgeRealizer edgeRealizer);
  void add(NodeRealizer nodeRealizer);
  void remove(NodeRealizer nodeRealizer);
  void removeAll();
  void animationPerformed(AnimationEvent animationEvent);
  void invalidate();
  void updateView();
  void update();
  boolean getForceGlobalUpdate();
  void setForceGlobalUpdate(boolean b);
}
