/*
 * YCursor whose current element is read as a YPoint.
 */
package com.intellij.openapi.graph.geom;

import com.intellij.openapi.graph.base.YCursor;

public interface YPointCursor extends YCursor
{
  YPoint point();
}
