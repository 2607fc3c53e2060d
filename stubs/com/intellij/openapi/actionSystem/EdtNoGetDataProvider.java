// Stand-in for the IDE platform's data provider filled on the event dispatch thread.
package com.intellij.openapi.actionSystem;

public interface EdtNoGetDataProvider extends UiDataProvider {
}
