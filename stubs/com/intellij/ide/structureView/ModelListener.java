// Stand-in for the IDE platform's listener of changes of a structure view model.
package com.intellij.ide.structureView;

public interface ModelListener {
  void onModelChanged();
}
