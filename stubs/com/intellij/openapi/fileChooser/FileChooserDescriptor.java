// Stand-in for the IDE platform's file chooser settings, handed on to a JFileChooser.
package com.intellij.openapi.fileChooser;

import javax.swing.JFileChooser;

public class FileChooserDescriptor {
  private final boolean myChooseFiles;
  private final boolean myChooseFolders;
  private final boolean myChooseMultiple;
  private String myTitle;
  private boolean myShowHiddenFiles;

  /**
   * The three jar flags are dropped, unlike the platform's descriptor, which keeps them.
   */
  public FileChooserDescriptor(boolean chooseFiles, boolean chooseFolders, boolean chooseJars, boolean chooseJarsAsFiles,
                               boolean chooseJarContents, boolean chooseMultiple) {
    myChooseFiles = chooseFiles;
    myChooseFolders = chooseFolders;
    myChooseMultiple = chooseMultiple;
  }

  public FileChooserDescriptor withTitle(String title) {
    myTitle = title;
    return this;
  }

  public FileChooserDescriptor withHideIgnored(boolean hideIgnored) {
    return this;
  }

  public FileChooserDescriptor withShowHiddenFiles(boolean showHiddenFiles) {
    myShowHiddenFiles = showHiddenFiles;
    return this;
  }

  public JFileChooser createChooser() {
    JFileChooser chooser = new JFileChooser();
    chooser.setDialogTitle(myTitle);
    chooser.setFileHidingEnabled(!myShowHiddenFiles);
    chooser.setMultiSelectionEnabled(myChooseMultiple);
    chooser.setFileSelectionMode(myChooseFiles && myChooseFolders ? JFileChooser.FILES_AND_DIRECTORIES
                                 : myChooseFolders ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
    return chooser;
  }

  /**
   * The description is dropped, unlike the platform, which stores it for the chooser.
   */
  public FileChooserDescriptor withDescription(String description) {
    return this;
  }
}
