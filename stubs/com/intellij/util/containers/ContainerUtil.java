// Stand-in for the IDE platform's collection helpers: soft-valued maps from Caffeine.
package com.intellij.util.containers;

import com.github.benmanes.caffeine.cache.Caffeine;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;

public final class ContainerUtil {
  public static <K, V> ConcurrentMap<K, V> createConcurrentSoftValueMap() {
    return Caffeine.newBuilder().softValues().<K, V>build().asMap();
  }

  public static <T> Set<T> createWeakSet() {
    return Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
  }

  public static <T, V> java.util.List<V> map(java.util.Collection<? extends T> items, java.util.function.Function<? super T, ? extends V> mapping) {
    return java.util.Collections.unmodifiableList(items.stream().<V>map(mapping).collect(java.util.stream.Collectors.toList()));
  }

  public static <T> T find(Iterable<? extends T> items, java.util.function.Predicate<? super T> condition) {
    for (T item : items) {
      if (condition.test(item)) return item;
    }
    return null;
  }

  public static <T, V> java.util.List<V> mapNotNull(java.util.Collection<? extends T> collection, java.util.function.Function<? super T, ? extends V> mapping) {
    java.util.List<V> result = new java.util.ArrayList<>();
    for (T t : collection) {
      V v = mapping.apply(t);
      if (v != null) result.add(v);
    }
    return result;
  }

  public static <T, V> java.util.List<V> mapNotNull(T[] array, java.util.function.Function<? super T, ? extends V> mapping) {
    return mapNotNull(java.util.Arrays.asList(array), mapping);
  }
}
