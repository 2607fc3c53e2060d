/*
 * Adapts a wrapped row drop-target listener to RowDropTargetListener. The five drag-and-drop
 * callbacks hand the AWT event straight to the delegate. The property pairs for default height,
 * minimum height, insets, max level, the table-defaults flag and drawable width read and write
 * settings held by the delegate. TableSupport and YInsets values are unwrapped when set and
 * wrapped when read, while numbers and flags pass unchanged.
 */
package com.intellij.openapi.graph.impl.view.tabular;

import com.intellij.openapi.graph.geom.YInsets;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.tabular.RowDropTargetListener;
import com.intellij.openapi.graph.view.tabular.TableSupport;

import j.N.a;
import j.Z.j.K;
import j.Z.j.l;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

public class RowDropTargetListenerImpl extends GraphBase implements RowDropTargetListener
{
  private final K _delegee;

  public RowDropTargetListenerImpl(K delegee)
  {
    super(delegee);
    _delegee = delegee;
  }

  @Override
  public TableSupport getTableSupport()
  {
    return (TableSupport) GraphBase.wrap(_delegee.j(), TableSupport.class);
  }

  @Override
  public void setTableSupport(TableSupport tableSupport)
  {
    // The cast needs unwrap to return the delegate's table-support type; a value of any other type
    // fails here with a ClassCastException.
    _delegee.j((l) unwrap(tableSupport, l.class));
  }

  @Override
  public void dragEnter(DropTargetDragEvent dtde)
  {
    _delegee.dragEnter(dtde);
  }

  @Override
  public void dragOver(DropTargetDragEvent dtde)
  {
    _delegee.dragOver(dtde);
  }

  @Override
  public void dropActionChanged(DropTargetDragEvent dtde)
  {
    _delegee.dropActionChanged(dtde);
  }

  @Override
  public void dragExit(DropTargetEvent dte)
  {
    _delegee.dragExit(dte);
  }

  @Override
  public void drop(DropTargetDropEvent dtde)
  {
    _delegee.drop(dtde);
  }

  @Override
  public double getDefaultHeight()
  {
    // Read from the delegate on every call, so it also reflects changes made on the delegate
    // directly.
    return _delegee.j_5();
  }

  @Override
  public void setDefaultHeight(double value)
  {
    _delegee.t(value);
  }

  @Override
  public double getDefaultMinimumHeight()
  {
    return _delegee.N();
  }

  @Override
  public void setDefaultMinimumHeight(double value)
  {
    // The double argument selects the delegate's double overload. setMaxLevel and
    // setUsingTableDefaults call same-named overloads with int and boolean, so changing a
    // parameter type here would route the value to another setting.
    _delegee.j(value);
  }

  @Override
  public YInsets getDefaultInsets()
  {
    return (YInsets) GraphBase.wrap(_delegee.j_6(), YInsets.class);
  }

  @Override
  public void setDefaultInsets(YInsets insets)
  {
    _delegee.j((a) unwrap(insets, a.class));
  }

  @Override
  public int getMaxLevel()
  {
    return _delegee.j_7();
  }

  @Override
  public void setMaxLevel(int maxLevel)
  {
    // The int argument picks the int overload, which is distinct from the double one used by
    // setDefaultMinimumHeight.
    _delegee.j(maxLevel);
  }

  @Override
  public boolean isUsingTableDefaults()
  {
    return _delegee.j_8();
  }

  @Override
  public void setUsingTableDefaults(boolean b)
  {
    // The boolean argument picks the boolean overload, which is separate from the numeric setters
    // that share its name.
    _delegee.j(b);
  }

  @Override
  public double getDrawableWidth()
  {
    return _delegee.t();
  }

  @Override
  public void setDrawableWidth(double value)
  {
    _delegee.N(value);
  }
}
