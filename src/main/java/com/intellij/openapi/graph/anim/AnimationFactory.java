package com.intellij.openapi.graph.anim;

import com.intellij.openapi.graph.GraphManager;

public interface AnimationFactory
{
  class Statics
  {
    /**
     * The animation run slowly at its start and end.
     */
    public static AnimationObject createEasedAnimation(AnimationObject animation)
    {
      // Each call looks up the GraphManager service anew.
      return GraphManager.getGraphManager().createEasedAnimation(animation);
    }
  }
}
