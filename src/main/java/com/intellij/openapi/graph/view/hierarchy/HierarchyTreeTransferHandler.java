/*
 * Exposes a Swing TransferHandler with its source actions, a check of data flavors before import,
 * and the import of a Transferable into a component.
 */
package com.intellij.openapi.graph.view.hierarchy;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

public interface HierarchyTreeTransferHandler
{
  TransferHandler getTransferHandler();
  int getSourceActions(JComponent c);
  boolean importData(JComponent c, Transferable t);
  boolean canImport(JComponent c, DataFlavor[] flavors);
}
