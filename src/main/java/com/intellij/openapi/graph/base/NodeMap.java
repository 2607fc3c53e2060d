/*
 * DataMap for nodes by name only; it adds no members.
 */
package com.intellij.openapi.graph.base;

public interface NodeMap extends DataMap
{
}
