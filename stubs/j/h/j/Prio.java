// Stand-in helper, not a library class: the key-to-priority map that the graph library's priority queues (j.h.j)
// are modelled on here. The least priority comes first, ties in insertion order.
package j.h.j;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

class Prio {
  private final Map<Object, Object> priorities = new LinkedHashMap<>();
  private final Comparator<Object> order;

  @SuppressWarnings("unchecked")
  Prio(Comparator<?> order) {
    this.order = (Comparator<Object>)order;
  }

  Prio() {
    this(Comparator.naturalOrder());
  }

  /** Adds the key or gives it another priority: add, decrease, increase and change alike. */
  void put(Object key, Object priority) {
    priorities.put(key, priority);
  }

  Object priority(Object key) {
    return priorities.get(key);
  }

  boolean has(Object key) {
    return priorities.containsKey(key);
  }

  void remove(Object key) {
    priorities.remove(key);
  }

  int count() {
    return priorities.size();
  }

  void clear() {
    priorities.clear();
  }

  Object least(boolean greatest) {
    Object found = null;
    for (Map.Entry<Object, Object> e : priorities.entrySet()) {
      if (found == null || Integer.signum(order.compare(e.getValue(), priorities.get(found))) == (greatest ? 1 : -1)) {
        found = e.getKey();
      }
    }
    return found;
  }

  Object least() {
    return least(false);
  }

  Object takeLeast(boolean greatest) {
    Object key = least(greatest);
    priorities.remove(key);
    return key;
  }
}
