package com.intellij.openapi.graph.impl.view.tabular;

import com.intellij.openapi.graph.geom.YInsets;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.view.tabular.ColumnDropTargetListener;
import com.intellij.openapi.graph.view.tabular.RowDropTargetListener;
import j.N.a;
import j.Z.j.K;
import j.Z.j.Z;
import org.junit.jupiter.api.Test;

import java.awt.Insets;
import java.awt.dnd.DropTargetListener;

import static org.junit.jupiter.api.Assertions.*;

class DropTargetListenersTest {
  @Test
  void columnAndRowDropTargetSettings() {
    ColumnDropTargetListener columns = (ColumnDropTargetListener)GraphBase.wrap(new Z(), ColumnDropTargetListener.class);
    columns.setDefaultWidth(120);
    columns.setDefaultMinimumWidth(40);
    columns.setMaxLevel(3);
    YInsets insets = (YInsets)GraphBase.wrap(new a(new Insets(1, 2, 3, 4)), YInsets.class);
    columns.setDefaultInsets(insets);
    assertEquals(120, columns.getDefaultWidth());
    assertEquals(40, columns.getDefaultMinimumWidth());
    assertEquals(3, columns.getMaxLevel());
    assertEquals(insets, columns.getDefaultInsets());
    assertInstanceOf(DropTargetListener.class, columns);

    RowDropTargetListener rows = (RowDropTargetListener)GraphBase.wrap(new K(), RowDropTargetListener.class);
    rows.setUsingTableDefaults(true);
    rows.setDrawableWidth(15);
    assertTrue(rows.isUsingTableDefaults());
    assertEquals(15, rows.getDrawableWidth());
  }
}
