/*
 * Declares a stream handler for Graph2D whose extra data is written and read by DataHandler
 * objects registered under string keys.
 */
package com.intellij.openapi.graph.io;

import com.intellij.openapi.graph.view.Graph2D;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public interface YGFIOHandler extends IOHandler
{
  String getFileFormatString();
  String getFileNameExtension();
  void write(Graph2D g, OutputStream out) throws IOException;
  void read(Graph2D g, InputStream in) throws IOException;
  void addDataHandler(String key, DataHandler handler);
  DataHandler getDataHandler(String key);
  void removeDataHandler(String key);

  /**
   * Each DataHandler receives the graph, an owner object and a Java object stream to read or write
   * that owner's data.
   */
  interface DataHandler
  {
    void readData(Graph2D g, Object owner, ObjectInputStream oin) throws IOException;
    void writeData(Graph2D g, Object owner, ObjectOutputStream oout) throws IOException;
  }
}
