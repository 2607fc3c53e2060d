/*
 * Declares a handler built around an XSL transform Source, with stream read and write and a reader
 * delegate.
 */
package com.intellij.openapi.graph.io;

import com.intellij.openapi.graph.view.Graph2D;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.xml.transform.Source;

public interface XmlXslIOHandler extends IOHandler
{
  String getFileFormatString();
  String getFileNameExtension();
  boolean canWrite();
  void setXslSource(Source source);
  Source getXslSource();
  /**
   * The setter takes only a GraphMLIOHandler, but the getter returns the wider IOHandler type, so
   * callers must cast to get the narrower type back.
   */
  void setReaderDelegate(GraphMLIOHandler readerDelegate);
  IOHandler getReaderDelegate();
  void write(Graph2D g, OutputStream out) throws IOException;
  void read(Graph2D g, InputStream in) throws IOException;
}
