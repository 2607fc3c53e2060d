// Stand-in for the graph library's object-valued map (readable twin of its obfuscated name); the bool, int and
// double maps are this map with another default value.
package graphlib.util;

import java.util.HashMap;
import java.util.Map;

public class HighPerformanceObjectMapHandle {
  private final Map<Object, Object> values = new HashMap<>();
  private Object defaultValue;

  public HighPerformanceObjectMapHandle(Object defaultValue) {
    this.defaultValue = defaultValue;
  }

  public void resetAll(Object defaultValue) {
    values.clear();
    this.defaultValue = defaultValue;
  }

  public Object get(Object key) {
    return values.getOrDefault(key, defaultValue);
  }

  public void set(Object key, Object value) {
    values.put(key, value);
  }

  public boolean getBool(Object key) {
    return (Boolean)get(key);
  }

  public double getDouble(Object key) {
    return ((Number)get(key)).doubleValue();
  }

  public int getInt(Object key) {
    return ((Number)get(key)).intValue();
  }

  public void setBool(Object key, boolean value) {
    set(key, value);
  }

  public void setDouble(Object key, double value) {
    set(key, value);
  }

  public void setInt(Object key, int value) {
    set(key, value);
  }
}
