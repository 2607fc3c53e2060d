/*
 * Subtype of EdgeRealizer that adds no members of its own.
 */
package com.intellij.openapi.graph.view;

public interface GenericEdgeRealizer extends EdgeRealizer
{
}
