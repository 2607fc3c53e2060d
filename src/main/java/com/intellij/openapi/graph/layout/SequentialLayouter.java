/*
 * Holds a raw List chain of Layouters that can be appended to, replaced or cleared.
 */
package com.intellij.openapi.graph.layout;

import java.util.List;

public interface SequentialLayouter extends Layouter
{
  void appendLayouter(Layouter _layouter);
  void appendLayouters(List _list);
  List getLayouters();
  void setLayouters(List _list);
  void clearLayouterChain();
}
