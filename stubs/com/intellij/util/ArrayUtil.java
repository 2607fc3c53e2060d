// Stand-in for the IDE platform's array helpers.
package com.intellij.util;

import java.util.Collection;

public final class ArrayUtil {
  public static Object[] toObjectArray(Collection<?> collection) {
    return collection.toArray();
  }
}
