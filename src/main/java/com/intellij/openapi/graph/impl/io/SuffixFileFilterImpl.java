/*
 * Exposes a wrapped Swing FileFilter through the SuffixFileFilter interface. Acceptance,
 * description, suffix and string calls are all forwarded to it.
 */
package com.intellij.openapi.graph.impl.io;

import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.io.SuffixFileFilter;

import j.n.g;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SuffixFileFilterImpl extends GraphBase implements SuffixFileFilter
{
  private final g delegee;

  public SuffixFileFilterImpl(final g delegee)
  {
    super(delegee);
    this.delegee = delegee;
  }

  public FileFilter getFileFilter()
  {
    // Returns the delegate object itself rather than wrapping it.
    return delegee;
  }

  public boolean accept(final File file)
  {
    return delegee.accept(file);
  }

  public String getAcceptingSuffix()
  {
    return delegee.j();
  }

  public String getDescription()
  {
    return delegee.getDescription();
  }

  public boolean equals(final Object o)
  {
    // Equality is decided by the delegate, comparing against the unwrapped argument.
    return delegee.equals(unwrap(o, Object.class));
  }

  public String toString()
  {
    return delegee.toString();
  }
}
