/*
 * Declares an XGML form of GMLIOHandler with stream read and write, plus a read that takes a file
 * name instead of a stream.
 */
package com.intellij.openapi.graph.io;

import com.intellij.openapi.graph.view.Graph2D;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface XGMLIOHandler extends GMLIOHandler
{
  String getFileFormatString();
  String getFileNameExtension();
  void write(Graph2D g, OutputStream out) throws IOException;
  void read(Graph2D g, InputStream in) throws IOException;
  void read(Graph2D g, String fileName) throws IOException;
}
