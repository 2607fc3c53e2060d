/*
 * Declares a node realizer subtype, ProxyShapeNodeRealizer, with no added members.
 */
package com.intellij.openapi.graph.view;

public interface ProxyShapeNodeRealizer extends NodeRealizer
{
}
