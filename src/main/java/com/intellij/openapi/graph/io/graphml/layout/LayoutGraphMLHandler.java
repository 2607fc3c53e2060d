/*
 * Empty extension of GraphMLHandler declaring no members of its own.
 */
package com.intellij.openapi.graph.io.graphml.layout;

import com.intellij.openapi.graph.io.graphml.GraphMLHandler;

public interface LayoutGraphMLHandler extends GraphMLHandler
{
}
