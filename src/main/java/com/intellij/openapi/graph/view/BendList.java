/*
 * A YList that also returns a first Bend and a BendCursor.
 */
package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.base.YList;

public interface BendList extends YList
{
  Bend firstBend();
  BendCursor bends();
}
