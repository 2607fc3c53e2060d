// Stand-in for the IDE platform's structure tree grouper (none offered here).
package com.intellij.ide.util.treeView.smartTree;

public interface Grouper {
  Grouper[] EMPTY_ARRAY = new Grouper[0];
}
