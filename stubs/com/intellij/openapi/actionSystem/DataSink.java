// Stand-in for the IDE platform's sink a component puts its data into.
package com.intellij.openapi.actionSystem;

public interface DataSink {
  <T> void set(DataKey<T> key, T data);

  static void uiDataSnapshot(DataSink sink, UiDataProvider provider) {
    provider.uiDataSnapshot(sink);
  }
}
