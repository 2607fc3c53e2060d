// Stand-in for the IDE platform's list of program arguments.
package com.intellij.execution.configurations;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ParametersList {
  private final List<String> myParameters = new ArrayList<>();

  public List<String> getList() {
    return new ArrayList<>(myParameters);
  }

  public void add(String parameter) {
    myParameters.add(parameter);
  }

  public void addAll(Collection<String> parameters) {
    myParameters.addAll(parameters);
  }

  public void clearAll() {
    myParameters.clear();
  }
}
