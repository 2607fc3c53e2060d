// Stand-in for the IDE platform's marker of methods to be called on the event dispatch thread.
package com.intellij.util.concurrency.annotations;

public @interface RequiresEdt {
}
