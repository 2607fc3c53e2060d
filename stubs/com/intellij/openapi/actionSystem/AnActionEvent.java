// Stand-in for the IDE platform's action event.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
  private final DataContext myDataContext;
  private final Presentation myPresentation;

  public AnActionEvent() {
    this(new DataContext() {
      @Override
      public <T> T getData(DataKey<T> key) {
        return null;
      }
    }, new Presentation());
  }

  public AnActionEvent(DataContext dataContext, Presentation presentation) {
    myDataContext = dataContext;
    myPresentation = presentation;
  }

  public <T> T getData(DataKey<T> key) {
    return myDataContext.getData(key);
  }

  public Presentation getPresentation() {
    return myPresentation;
  }
}
