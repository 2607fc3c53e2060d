package com.intellij.openapi.graph.layout.partial;

import com.intellij.openapi.graph.layout.Layouter;

/**
 * A layouter that places only the marked part of a graph.
 */
public interface PartialLayouter extends Layouter
{
}
