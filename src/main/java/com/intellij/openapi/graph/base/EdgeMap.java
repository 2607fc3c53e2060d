/*
 * DataMap for edges by name only; it adds no members.
 */
package com.intellij.openapi.graph.base;

public interface EdgeMap extends DataMap
{
}
