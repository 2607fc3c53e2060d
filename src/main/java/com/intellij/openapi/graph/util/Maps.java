/*
 * Groups four map interfaces that differ only in the parameter type of resetAll: boolean, int,
 * double or Object.
 */
package com.intellij.openapi.graph.util;

public interface Maps
{
  /**
   * The other eight members repeat across all four maps: an untyped get and set plus typed getters
   * and setters for boolean, double and int under any Object key, so the caller picks the accessor
   * rather than the map type.
   */
  interface HighPerformanceBoolMap
  {
    void resetAll(boolean defaultValue);
    Object get(Object key);
    void set(Object key, Object value);
    boolean getBool(Object key);
    double getDouble(Object key);
    int getInt(Object key);
    void setBool(Object key, boolean value);
    void setDouble(Object key, double value);
    void setInt(Object key, int value);
  }

  interface HighPerformanceIntMap
  {
    void resetAll(int defaultValue);
    Object get(Object key);
    void set(Object key, Object value);
    boolean getBool(Object key);
    double getDouble(Object key);
    int getInt(Object key);
    void setBool(Object key, boolean value);
    void setDouble(Object key, double value);
    void setInt(Object key, int value);
  }

  interface HighPerformanceDoubleMap
  {
    void resetAll(double defaultValue);
    Object get(Object key);
    void set(Object key, Object value);
    boolean getBool(Object key);
    double getDouble(Object key);
    int getInt(Object key);
    void setBool(Object key, boolean value);
    void setDouble(Object key, double value);
    void setInt(Object key, int value);
  }

  interface HighPerformanceObjectMap
  {
    void resetAll(Object defaultValue);
    Object get(Object key);
    void set(Object key, Object value);
    boolean getBool(Object key);
    double getDouble(Object key);
    int getInt(Object key);
    void setBool(Object key, boolean value);
    void setDouble(Object key, double value);
    void setInt(Object key, int value);
  }
}
