// Stand-in for the IDE platform's command line: program, arguments, folder, environment and user data; started with the JDK.
package com.intellij.execution.configurations;

import com.intellij.openapi.util.Key;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GeneralCommandLine {
  private final Map<Key<?>, Object> myUserData = new ConcurrentHashMap<>();

  public <T> void putUserData(Key<T> key, T value) {
    if (value == null) myUserData.remove(key);
    else myUserData.put(key, value);
  }

  private String myExePath;
  private final ParametersList myParameters = new ParametersList();
  private File myWorkDirectory;
  private final Map<String, String> myEnvironment = new LinkedHashMap<>();
  private boolean myPassParentEnvironment = true;
  private boolean myRedirectErrorStream;

  public GeneralCommandLine(String... command) {
    this(List.of(command));
  }

  public GeneralCommandLine(List<String> command) {
    if (!command.isEmpty()) {
      myExePath = command.get(0);
      myParameters.addAll(command.subList(1, command.size()));
    }
  }

  public String getExePath() {
    return myExePath;
  }

  public void setExePath(String exePath) {
    myExePath = exePath;
  }

  public ParametersList getParametersList() {
    return myParameters;
  }

  public void addParameters(List<String> parameters) {
    myParameters.addAll(parameters);
  }

  public File getWorkDirectory() {
    return myWorkDirectory;
  }

  public void setWorkDirectory(File workDirectory) {
    myWorkDirectory = workDirectory;
  }

  public GeneralCommandLine withWorkDirectory(String path) {
    myWorkDirectory = path == null ? null : new File(path);
    return this;
  }

  /** The variables set for the program, on top of the parent's unless {@link #isPassParentEnvironment()} is false. */
  public Map<String, String> getEnvironment() {
    return myEnvironment;
  }

  public boolean isPassParentEnvironment() {
    return myPassParentEnvironment;
  }

  public void setPassParentEnvironment(boolean passParentEnvironment) {
    myPassParentEnvironment = passParentEnvironment;
  }

  public boolean isRedirectErrorStream() {
    return myRedirectErrorStream;
  }

  public void setRedirectErrorStream(boolean redirectErrorStream) {
    myRedirectErrorStream = redirectErrorStream;
  }

  public List<String> getCommandLineList() {
    List<String> result = new ArrayList<>();
    result.add(myExePath);
    result.addAll(myParameters.getList());
    return result;
  }

  /**
   * Joins with bare spaces, so an argument containing a space is not quoted here, unlike the
   * platform, which quotes it.
   */
  public String getCommandLineString() {
    return String.join(" ", getCommandLineList());
  }

  /**
   * Declares IOException and starts whatever list it has, even with a null exe path; the
   * platform's version throws ExecutionException instead.
   */
  public Process createProcess() throws IOException {
    ProcessBuilder builder = new ProcessBuilder(getCommandLineList()).directory(myWorkDirectory).redirectErrorStream(myRedirectErrorStream);
    if (!myPassParentEnvironment) builder.environment().clear();
    builder.environment().putAll(myEnvironment);
    return builder.start();
  }

  @SuppressWarnings("unchecked")
  public <T> T getUserData(Key<T> key) {
    return (T)myUserData.get(key);
  }
}
