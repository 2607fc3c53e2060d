/*
 * Layout stage that can compute a GraphLayout with calcLayout or apply one to a GraphInterface
 * with doLayout.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.GraphInterface;

public interface BufferedLayouter extends AbstractLayoutStage
{
  GraphLayout calcLayout(LayoutGraph graph);
  GraphLayout calcLayout(GraphInterface graph, GraphLayout layout);
  void doLayout(GraphInterface graph, GraphLayout layout);
}
