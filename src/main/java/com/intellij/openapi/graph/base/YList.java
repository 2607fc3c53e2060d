/*
 * Marker list type that declares no members.
 */
package com.intellij.openapi.graph.base;

public interface YList
{
}
