// Stand-in for the IDE platform's services-view row with a fixed name and icon.
package com.intellij.execution.services;

import com.intellij.ide.projectView.PresentationData;
import com.intellij.navigation.ItemPresentation;

import javax.swing.Icon;

public class SimpleServiceViewDescriptor implements ServiceViewDescriptor {
  private final String myName;
  private final Icon myIcon;

  public SimpleServiceViewDescriptor(String name, Icon icon) {
    myName = name;
    myIcon = icon;
  }

  @Override
  public ItemPresentation getPresentation() {
    return new PresentationData(myName, null, myIcon, null);
  }
}
