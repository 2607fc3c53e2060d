/*
 * Empty supertype shared by the geometry, graphics and user-data node port readers.
 */
package com.intellij.openapi.graph.io.graphml.graph2d;

public interface AbstractReadNodePortHandler
{
}
