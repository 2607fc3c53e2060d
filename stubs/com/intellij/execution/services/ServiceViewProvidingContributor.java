// Stand-in for the IDE platform's services-view contributor that stands for one service and lists its children.
package com.intellij.execution.services;

import com.intellij.openapi.project.Project;

import java.util.List;

public interface ServiceViewProvidingContributor<S, T> {
  ServiceViewDescriptor getViewDescriptor(Project project);

  T asService();

  List<S> getServices(Project project);

  ServiceViewDescriptor getServiceDescriptor(Project project, S service);
}
