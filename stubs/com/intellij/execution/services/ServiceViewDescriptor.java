// Stand-in for the IDE platform's services-view row description.
package com.intellij.execution.services;

import com.intellij.navigation.ItemPresentation;

public interface ServiceViewDescriptor {
  ItemPresentation getPresentation();
}
