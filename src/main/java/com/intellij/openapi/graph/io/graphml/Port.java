/*
 * Empty port type that GroupingBasedGraphElementFactory returns from createPort and accepts in
 * createEdge.
 */
package com.intellij.openapi.graph.io.graphml;

public interface Port
{
}
