// Stand-in for the IDE platform's editor of a file, which a structure view may follow.
package com.intellij.openapi.fileEditor;

public interface FileEditor {
}
