// Stand-in for the IDE platform's cancellation of a running task.
package com.intellij.openapi.progress;

public class ProcessCanceledException extends RuntimeException {
}
