/*
 * Member-less base type extended by the four edge label models in this package.
 */
package com.intellij.openapi.graph.layout;

public interface EdgeLabelModel
{
}
