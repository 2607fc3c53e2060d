/*
 * Exposes a set as a boolean-only mapper: setting true adds the key, setting false removes it, and
 * reading a boolean reports membership.
 */
package app.layout2;

import app.reflect.Mapper;

import java.util.Set;

final class SetBackedProperty implements Mapper {
  private final Set backingSet;

  SetBackedProperty(Set backingSet) {
    this.backingSet = backingSet;
  }

  /**
   * Every object, double and int accessor throws UnsupportedOperationException, including set,
   * which forwards to put.
   */
  public Object get(Object obj) {
    throw new UnsupportedOperationException();
  }

  public void put(Object key, Object value) {
    throw new UnsupportedOperationException();
  }

  /**
   * Adding a key already present, or removing one that is absent, leaves the set unchanged.
   */
  public void setMember(Object key, boolean value) {
    if (value) {
      backingSet.add(key);
    } else {
      backingSet.remove(key);
    }
  }

  public void set(Object key, Object value) {
    put(key, value);
  }

  public void setBool(Object key, boolean value) {
    setMember(key, value);
  }

  public boolean getBool(Object obj) {
    return backingSet.contains(obj);
  }

  public void setDouble(Object key, double value) { 
    throw new UnsupportedOperationException();
  }

  public double getDouble(Object obj) {
    throw new UnsupportedOperationException();
  }

  public void setInt(Object key, int value) {
    throw new UnsupportedOperationException();
  }

  public int getInt(Object obj) {
    throw new UnsupportedOperationException();
  }
}
