package com.intellij.openapi.graph.builder;

/**
 * Which model nodes an edge drawn in the view may start and end at.
 */
public interface EdgeCreationPolicy<N> {
  /**
   * Raw type, so it can be returned as an EdgeCreationPolicy of any node type; it accepts every
   * source and every target.
   */
  EdgeCreationPolicy EVERYTHING_ACCEPTED_POLICY = new EdgeCreationPolicy<Object>() {
    @Override
    public boolean acceptSource(Object source) {
      return true;
    }

    @Override
    public boolean acceptTarget(Object target) {
      return true;
    }
  };

  boolean acceptSource(N source);

  boolean acceptTarget(N target);
}
