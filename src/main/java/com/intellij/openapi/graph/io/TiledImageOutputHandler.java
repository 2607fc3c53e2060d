/*
 * Declares an image output handler with tile settings (maximum tile size, row count, column
 * count), an HTML table switch, canRead and canWrite queries, and writing either to a stream or
 * under a name.
 */
package com.intellij.openapi.graph.io;

import com.intellij.openapi.graph.view.Graph2D;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface TiledImageOutputHandler extends IOHandler
{
  String getFileFormatString();
  void setHTMLTableGenerationActive(boolean htmlMap);
  boolean isHTMLTableGenerationActive();
  void setMaximumTileSize(int width, int height);
  void setRowCount(int rows);
  void setColumnCount(int columns);
  boolean canRead();
  boolean canWrite();
  void write(Graph2D graph, String name) throws IOException;
  String getFileNameExtension();
  void read(Graph2D g, InputStream in) throws IOException;
  void write(Graph2D g, OutputStream out) throws IOException;
}
