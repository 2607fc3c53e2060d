package com.intellij.openapi.graph.layout;

import java.util.List;

public interface SequentialLayouter extends Layouter
{
  boolean canLayout(LayoutGraph _layoutGraph);
  void doLayout(LayoutGraph _layoutGraph);
  void appendLayouter(Layouter _layouter);
  void appendLayouters(List _list);
  List getLayouters();
  void setLayouters(List _list);
  void clearLayouterChain();
}
