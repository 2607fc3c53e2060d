package com.intellij.openapi.graph.view;

/**
 * The mode moving the bends of an edge.
 */
public class OrthogonalMoveBendsMode extends ViewMode
{
}
