/*
 * Declares no members; InsetsGroupBoundsCalculator extends it, and GroupNodeHider and
 * RecursiveGroupLayouter take it as a setting.
 */
package com.intellij.openapi.graph.layout.grouping;

public interface GroupBoundsCalculator
{
}
