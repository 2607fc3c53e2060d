package com.intellij.openapi.graph.view;

import com.intellij.openapi.graph.layout.LayoutGraph;

public interface Graph2D extends LayoutGraph
{
}
