/*
 * Declares a handler that reads a Graph2D from an InputStream and writes one to an OutputStream,
 * with node and edge label switches and getters for its format string and file extension.
 */
package com.intellij.openapi.graph.io;

import com.intellij.openapi.graph.view.Graph2D;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface TGFIOHandler extends IOHandler
{
  void setIgnoreNodeLabels(boolean ignore);
  void setIgnoreEdgeLabels(boolean ignore);
  boolean getAssignNodeLabels();
  boolean getAssignEdgeLabels();
  String getFileFormatString();
  String getFileNameExtension();
  void read(Graph2D g, InputStream in) throws IOException;
  void write(Graph2D g, OutputStream out) throws IOException;
}
