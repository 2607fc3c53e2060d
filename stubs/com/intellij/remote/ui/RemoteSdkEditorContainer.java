// Stand-in for the IDE platform's holder of a credentials editor.
package com.intellij.remote.ui;

import com.intellij.openapi.Disposable;

public interface RemoteSdkEditorContainer {
  void updateSize();

  Disposable getDisposable();
}
