// Stand-in for the IDE platform's plain item presentation: a text, a location and icons.
package com.intellij.ide.projectView;

import com.intellij.navigation.ItemPresentation;

import javax.swing.Icon;

public class PresentationData implements ItemPresentation {
  private final String myPresentableText;

  /**
   * Location and icons dropped here.
   */
  public PresentationData(String presentableText, String locationString, Icon openIcon, Icon closedIcon) {
    myPresentableText = presentableText;
  }

  @Override
  public String getPresentableText() {
    return myPresentableText;
  }
}
