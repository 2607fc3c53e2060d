/*
 * Condition whose test adds a new EditTool and a new DragTool to the controller's tools and
 * returns true, so every call adds another pair.
 */
package app.editor;

final class ToolInstaller implements Condition {
  private final EditorController controller;

  private ToolInstaller( EditorController ctrl ) {
    this.controller = ctrl;
  }

  public boolean test() {
    controller.tools.add( new EditTool( controller ) );
    controller.tools.add( new DragTool(
      controller, EditorController.getContext( controller ) ) );
    return true;
  }
}
