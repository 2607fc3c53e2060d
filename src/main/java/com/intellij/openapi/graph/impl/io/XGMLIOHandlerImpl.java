/*
 * Adapts a wrapped handler to XGMLIOHandler on top of the GML adapter. It overrides the format
 * name, the extension, and the read and write calls so that they reach the delegate as type P.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.io.XGMLIOHandler;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.P;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class XGMLIOHandlerImpl extends GMLIOHandlerImpl implements XGMLIOHandler
{
  private final P delegee;

  public XGMLIOHandlerImpl(final P delegee)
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

  public void write(final Graph2D g, final OutputStream out) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), out);
  }

  public void read(final Graph2D g, final InputStream in) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), in);
  }

  public void read(final Graph2D g, final String fileName) throws IOException
  {
    // Reading by file name uses the String overload of j. The stream overloads above share the
    // same name and differ only by parameter type.
    delegee.j(unwrap(g, Pu.class), fileName);
  }

}
