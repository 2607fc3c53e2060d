package com.intellij.openapi.graph.view;

public interface GenericNodeRealizer extends NodeRealizer
{
}
