package com.intellij.openapi.graph.view;

/**
 * Where a presentation shows the view of a builder.
 */
public interface GraphBuilderDisplay
{
}
