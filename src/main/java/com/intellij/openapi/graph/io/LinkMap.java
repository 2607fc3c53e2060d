/*
 * Declares a named map from arbitrary objects to LinkInfo values.
 */
package com.intellij.openapi.graph.io;

public interface LinkMap
{
  String getMapName();
  void setMapName(String mapName);
  LinkInfo get(Object o);
  void put(Object o, LinkInfo linkInfo);
  void remove(Object o);
  void clear();
}
