/*
 * Removal task that removes its nodes through a LayoutRemovalJob. The job gets a copy factory and
 * a removal filter, both looked up in the RemovalContext for the target graph. apply runs the job
 * without recording anything. nextState passes a fresh LayoutRemover's node field to the job and
 * returns that remover as the next state.
 */
package app.editor;

import app.reflect.GraphHandle;
import app.reflect.NodeHandle;
import app.util.CopyFactoryHandle;

final class LayoutRemover extends RemovalTask {
  private final RemovalContext context;

  LayoutRemover( RemovalContext ctx, GraphHandle graph ) {
    super( graph );
    this.context = ctx;
  }

  LayoutRemover( RemovalContext ctx, GraphHandle graph, NodeHandle sel ) {
    super( graph, sel );
    this.context = ctx;
  }

  public NodeStateChooser nextState( GraphHandle graph ) {
    LayoutRemover redo = new LayoutRemover( context, graph );
    removeWithLayout( graph, redo );
    return redo;
  }

  public void apply( GraphHandle graph ) {
    removeWithLayout( graph, null );
  }

  private void removeWithLayout( GraphHandle graph, LayoutRemover redo ) {
    CopyFactoryHandle restore =
      RemovalContext.copyFactoryFor( context, graph );
    RemovalFilter filter = RemovalContext.filterFor( context, graph );
    // graphView and node come from RemovalTask; the last argument is null when apply runs without
    // a redo task.
    new LayoutRemovalJob( context, restore, filter ).apply(
      graphView, node.nodes(), graph, redo != null ? redo.node : null );
  }
}
