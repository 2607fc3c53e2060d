// Stand-in for the IDE platform's structure tree filter (none offered here).
package com.intellij.ide.util.treeView.smartTree;

public interface Filter {
  Filter[] EMPTY_ARRAY = new Filter[0];
}
