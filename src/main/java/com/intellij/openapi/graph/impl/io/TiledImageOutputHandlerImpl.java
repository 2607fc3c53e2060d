/*
 * Adapts a wrapped image output handler to TiledImageOutputHandler. It forwards the tile size, the
 * row and column counts, the HTML table flag, and read and write calls. Several setters share a
 * delegate method name and are told apart only by argument type.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.io.TiledImageOutputHandler;
import com.intellij.openapi.graph.view.Graph2D;

import j.Z.Pu;
import j.n.y;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TiledImageOutputHandlerImpl extends IOHandlerImpl implements TiledImageOutputHandler
{
  private final y delegee;

  public TiledImageOutputHandlerImpl(final y delegee)
  {
    super(delegee);
    this.delegee = delegee;
  }

  public String getFileFormatString()
  {
    return delegee.j_4();
  }

  public void setHTMLTableGenerationActive(boolean htmlMap)
  {
    delegee.j(htmlMap);
  }

  public boolean isHTMLTableGenerationActive()
  {
    return delegee.q();
  }

  /**
   * Width and height pass straight through, with no range check here.
   */
  public void setMaximumTileSize(int width, int height)
  {
    delegee.j(width, height);
  }

  public void setRowCount(int rows)
  {
    delegee.N(rows);
  }

  /**
   * Resolves to the int overload of j, which is distinct from the boolean overload used by
   * setHTMLTableGenerationActive. Changing the parameter type would silently route the call
   * elsewhere.
   */
  public void setColumnCount(int columns)
  {
    delegee.j(columns);
  }

  public boolean canRead()
  {
    return delegee.j();
  }

  public boolean canWrite()
  {
    return delegee.t();
  }

  /**
   * Writes by name through N with a String, separately from the stream overloads below.
   */
  public void write(final Graph2D graph, final String name) throws IOException
  {
    delegee.N(unwrap(graph, Pu.class), name);
  }

  public String getFileNameExtension()
  {
    return delegee.N_4();
  }

  public void read(final Graph2D g, final InputStream in) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), in);
  }

  public void write(final Graph2D g, final OutputStream out) throws IOException
  {
    delegee.j(unwrap(g, Pu.class), out);
  }


}
