// Stand-in for the IDE platform's services-view contributor: a root of the Services view and the services it lists.
package com.intellij.execution.services;

import com.intellij.openapi.project.Project;

import java.util.List;

public interface ServiceViewContributor<T> {
  ServiceViewDescriptor getViewDescriptor(Project project);

  List<T> getServices(Project project);

  ServiceViewDescriptor getServiceDescriptor(Project project, T service);
}
