// Stand-in for the IDE platform's "do not ask again" option of a message dialog.
package com.intellij.openapi.ui;

public interface DoNotAskOption {
}
