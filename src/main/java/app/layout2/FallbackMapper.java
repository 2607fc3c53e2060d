package app.layout2;

import app.reflect.DataMap;
import app.util.ValueMap;

/**
 * An implementation of DataMap that falls back on the key.
 */
class FallbackMapper extends ValueMap {
  private DataMap delegate;
  private FallbackMapper(DataMap delegate) {
    this.delegate = delegate;
  }
  public Object get(Object key) {
    // A null delegate and a null lookup both fall back to the key, so the result is null only for
    // a null key.
    Object result = (delegate != null)?(delegate.get(key)):(null);
    if (result == null) result = key;
    return result;
  }
}
