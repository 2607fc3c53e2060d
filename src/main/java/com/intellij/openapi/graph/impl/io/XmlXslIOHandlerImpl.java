/*
 * Adapts a wrapped handler to XmlXslIOHandler. It holds a javax.xml.transform Source and a reader
 * delegate, and forwards the format name, extension, canWrite, and stream reads and writes.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.io.GraphMLIOHandler;
import com.intellij.openapi.graph.io.IOHandler;
import com.intellij.openapi.graph.io.XmlXslIOHandler;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.Z;
import j.n.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.transform.Source;

public class XmlXslIOHandlerImpl extends IOHandlerImpl implements XmlXslIOHandler
{
  private final s delegee;

  public XmlXslIOHandlerImpl(final s delegee)
  {
    super(delegee);
    this.delegee = delegee;
  }

  public String getFileFormatString()
  {
    return delegee.j_4();
  }

  public String getFileNameExtension()
  {
    return delegee.N_4();
  }

  public boolean canWrite()
  {
    return delegee.t();
  }

  public void setXslSource(final Source source)
  {
    delegee.j(source);
  }

  public Source getXslSource()
  {
    // The Source is returned exactly as the delegate holds it, without wrap.
    return delegee.j_6();
  }

  public void setReaderDelegate(final GraphMLIOHandler readerDelegate)
  {
    // Only a GraphMLIOHandler is accepted here, unwrapped to Z, yet the getter hands it back typed
    // as the wider IOHandler.
    delegee.j(unwrap(readerDelegate, Z.class));
  }

  public IOHandler getReaderDelegate()
  {
    return wrap(delegee.j_7(), IOHandler.class);
  }

  /**
   * Write and read differ only by stream type, which picks the j overload.
   */
  public void write(final Graph2D g, final OutputStream out) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), out);
  }

  public void read(final Graph2D g, final InputStream in) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), in);
  }

}
