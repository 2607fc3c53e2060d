// Stand-in for the IDE platform's project manager: only the default project.
package com.intellij.openapi.project;

public final class ProjectManager {
  private static final ProjectManager ourInstance = new ProjectManager();

  private final Project myDefaultProject = new Project() {
    @Override
    public boolean isDefault() {
      return true;
    }
  };

  public static ProjectManager getInstance() {
    return ourInstance;
  }

  public Project getDefaultProject() {
    return myDefaultProject;
  }
}
