package com.intellij.openapi.graph.impl.view;

import graph.view.SelectionBoxModeHandle;
import j.Z.B7;

/**
 * The selection box the IDE's views use: the library's selection box mode, as the base of its API peer.
 */
public class MySelectionBoxMode extends SelectionBoxModeHandle
{
  /**
   * Both constructors only pass through to the library mode, and this class adds no state.
   */
  public MySelectionBoxMode()
  {
  }

  public MySelectionBoxMode(B7 container)
  {
    super(container);
  }
}
