/*
 * Subtype of GenericNodeRealizer that adds no members of its own.
 */
package com.intellij.openapi.graph.view;

public interface Graph2DNodeRealizer extends GenericNodeRealizer
{
}
