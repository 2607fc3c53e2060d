/*
 * Empty supertype of item parsers such as LabelGraphicsParser.
 */
package com.intellij.openapi.graph.io.gml;

public interface ItemParser
{
}
