package com.intellij.openapi.graph.view;

/**
 * A view showing the whole graph of another view, with the part that view shows left clear of fog; pressing or
 * dragging on it moves that view there.
 */
public interface Overview extends Graph2DView
{
}
