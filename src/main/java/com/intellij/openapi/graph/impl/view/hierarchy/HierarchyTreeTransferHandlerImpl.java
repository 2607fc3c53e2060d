/*
 * Wraps a transfer handler for HierarchyTreeTransferHandler. Each drag-and-drop call passes its
 * component, transferable or flavors unchanged to the delegate and returns the delegate's result.
 */
package com.intellij.openapi.graph.impl.view.hierarchy;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.hierarchy.HierarchyTreeTransferHandler;

import j.Z.N.p;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class HierarchyTreeTransferHandlerImpl extends GraphBase implements HierarchyTreeTransferHandler
{
  private final p _delegee;

  public HierarchyTreeTransferHandlerImpl(p delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  @Override
  public TransferHandler getTransferHandler()
  {
    // The delegate itself is returned, so a component that installs it uses the same handler that
    // getSourceActions, importData and canImport consult.
    return _delegee;
  }

  @Override
  public int getSourceActions(JComponent c)
  {
    return _delegee.getSourceActions(c);
  }

  @Override
  public boolean importData(JComponent c, Transferable t)
  {
    return _delegee.importData(c, t);
  }

  @Override
  public boolean canImport(JComponent c, DataFlavor[] flavors)
  {
    return _delegee.canImport(c, flavors);
  }
}
