package io.graphml.output;

import j.n.j.KeyScope;

/**
 * One value a listener collected, under the key scope it is written for.
 */
public class CollectedEntry
{
  private final KeyScope key;
  /**
   * RootSerializer applies this value as a Function from a graph element to its data.
   */
  private final Object value;

  public CollectedEntry(KeyScope key, Object value)
  {
    this.key = key;
    this.value = value;
  }

  public KeyScope getKey()
  {
    return key;
  }

  public Object getValue()
  {
    return value;
  }
}
