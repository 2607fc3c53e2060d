/*
 * Declares no members; the tree placers' createProcessor methods return it.
 */
package com.intellij.openapi.graph.layout.tree;

public interface Processor
{
}
