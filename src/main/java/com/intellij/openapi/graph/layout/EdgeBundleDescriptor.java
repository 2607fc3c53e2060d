/*
 * Three boolean switches for a bundle: bundled, direction considered, and Bezier fitting.
 */
package com.intellij.openapi.graph.layout;

public interface EdgeBundleDescriptor
{
  boolean isDirectionConsiderationEnabled();
  void setDirectionConsiderationEnabled(boolean _b);
  boolean isBundled();
  void setBundled(boolean _b);
  boolean isBezierFittingEnabled();
  void setBezierFittingEnabled(boolean _b);
}
