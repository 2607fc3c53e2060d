// Stand-in for the IDE platform's structure tree sorter (none offered here).
package com.intellij.ide.util.treeView.smartTree;

public interface Sorter {
  Sorter[] EMPTY_ARRAY = new Sorter[0];
}
