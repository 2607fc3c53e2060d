// Stand-in for the IDE platform's progress manager: this host shows no progress window and runs the task in place.
package com.intellij.openapi.progress.impl;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ThrowableComputable;

public class CoreProgressManager {
  private static final CoreProgressManager ourInstance = new CoreProgressManager();

  public static CoreProgressManager getInstance() {
    return ourInstance;
  }

  public <T, E extends Exception> T runProcessWithProgressSynchronously(ThrowableComputable<T, E> process, String title,
                                                                        boolean canBeCanceled, Project project) throws E {
    return process.compute();
  }
}
