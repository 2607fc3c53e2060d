package com.intellij.openapi.graph.view;

/**
 * The mode moving the view (Ctrl held in the standard view controller).
 */
public class NavigationMode extends ViewMode
{
}
