package com.intellij.openapi.graph.view;

/**
 * The interaction mode that opens a graph view's popup menus.
 */
public class PopupMode extends ViewMode
{
}
