/*
 * A Runnable whose run() calls flush() on its DeferredOwner, so a flush can be handed to anything
 * that runs Runnables.
 */
package app.editor;

class DeferredRunner
  implements Runnable
{
  private final DeferredOwner owner;
  
  DeferredRunner(DeferredOwner owner)
  {
     this.owner = owner;
  }
  
  public void run()
  {
     this.owner.flush();
  }
}
