/*
 * Empty toolkit type declaring no members.
 */
package com.intellij.openapi.graph.io.graphml.layout;

public interface LayoutSerializationToolkit
{
}
