// Stand-in for the IDE platform's marker of actions offered in its light edit mode too.
package com.intellij.ide.lightEdit;

public interface LightEditCompatible {
}
