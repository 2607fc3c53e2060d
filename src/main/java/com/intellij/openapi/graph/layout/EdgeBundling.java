/*
 * Holds a double bundling quality and strength plus a default EdgeBundleDescriptor, which can be
 * read and replaced.
 */
package com.intellij.openapi.graph.layout;

public interface EdgeBundling
{
  double getBundlingQuality();
  void setBundlingQuality(double _v);
  double getBundlingStrength();
  void setBundlingStrength(double _v);
  EdgeBundleDescriptor getDefaultBundleDescriptor();
  void setDefaultBundleDescriptor(EdgeBundleDescriptor _edgeBundleDescriptor);
}
