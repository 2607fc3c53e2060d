/*
 * Marker joining DataProvider and DataAcceptor; NodeMap and EdgeMap extend it.
 */
package com.intellij.openapi.graph.base;

public interface DataMap extends DataProvider, DataAcceptor
{
}
