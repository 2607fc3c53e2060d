// Stand-in for the IDE platform's services-view contributor that stands for one service and lists its children.
package com.intellij.execution.services;

public interface ServiceViewProvidingContributor<S, T> extends ServiceViewContributor<S> {
  T asService();
}
