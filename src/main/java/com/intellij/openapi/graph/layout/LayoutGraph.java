/*
 * Combines Graph and GraphInterface into one type that layouters accept.
 */
package com.intellij.openapi.graph.layout;

import com.intellij.openapi.graph.base.Graph;
import com.intellij.openapi.graph.base.GraphInterface;

public interface LayoutGraph extends Graph, GraphInterface
{
}
