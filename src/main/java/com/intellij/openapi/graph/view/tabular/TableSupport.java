/*
 * Declares no members, so it acts purely as a type.
 */
package com.intellij.openapi.graph.view.tabular;

public interface TableSupport
{
}
