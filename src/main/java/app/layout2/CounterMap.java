package app.layout2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A counter together with a map of entries.
 */
class CounterMap implements Serializable {

  /**
   * Serializing this only succeeds if every key and value in entries is serializable.
   */
  int count = 0;
  Map entries = new HashMap();

}
