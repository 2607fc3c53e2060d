package com.intellij.openapi.graph.view;

public interface NodeLabel
{
}
