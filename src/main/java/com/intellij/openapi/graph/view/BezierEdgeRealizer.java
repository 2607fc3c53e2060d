/*
 * An EdgeRealizer subtype that adds no members.
 */
package com.intellij.openapi.graph.view;

public interface BezierEdgeRealizer extends EdgeRealizer
{
}
