// Stand-in for the graph library's map keyed by pairs (readable twin of its obfuscated name).
package graphlib.util;

import java.util.HashMap;
import java.util.Map;

public class HashMap2DHandle {
  private final Map<Object, Map<Object, Object>> map = new HashMap<>();

  public void put(Object primaryKey, Object secondaryKey, Object data) {
    map.computeIfAbsent(primaryKey, k -> new HashMap<>()).put(secondaryKey, data);
  }

  public boolean containsKey(Object primaryKey, Object secondaryKey) {
    return map.getOrDefault(primaryKey, Map.of()).containsKey(secondaryKey);
  }

  public Object get(Object primaryKey, Object secondaryKey) {
    return map.getOrDefault(primaryKey, Map.of()).get(secondaryKey);
  }
}
