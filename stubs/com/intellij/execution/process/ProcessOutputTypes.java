// Stand-in for the IDE platform's kinds of process output (older names).
package com.intellij.execution.process;

import com.intellij.openapi.util.Key;

public interface ProcessOutputTypes {
  Key<Object> STDOUT = ProcessOutputType.STDOUT;
  Key<Object> STDERR = ProcessOutputType.STDERR;
}
