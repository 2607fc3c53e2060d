package com.intellij.openapi.graph;

/**
 * A library object that stands for an API object (a mode peer); wrapping it gives back that API object.
 */
public interface PeerWrapper
{
  Object _getPeer();
}
