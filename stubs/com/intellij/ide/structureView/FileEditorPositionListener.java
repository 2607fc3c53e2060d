// Stand-in for the IDE platform's listener of caret moves in the editor a structure view follows.
package com.intellij.ide.structureView;

public interface FileEditorPositionListener {
  void onCurrentElementChanged();
}
