/*
 * Declares a file acceptance test with a description, an accepting suffix and a Swing FileFilter
 * form.
 */
package com.intellij.openapi.graph.io;

import java.io.File;
import javax.swing.filechooser.FileFilter;

public interface SuffixFileFilter
{
  FileFilter getFileFilter();
  boolean accept(File file);
  String getAcceptingSuffix();
  String getDescription();
}
