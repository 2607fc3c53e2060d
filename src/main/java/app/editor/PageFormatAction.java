package app.editor;

import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;

import javax.swing.AbstractAction;

/**
 * An Action that shows the page format dialog
 * of a PageHost.
 */
final class PageFormatAction extends AbstractAction {

  /**
   * The PageHost instance this Action is associated with.
   */
  private final PageHost owner;

  /**
   * Creates a new instance.
   * @param owner the owner
   */
  public PageFormatAction(final PageHost owner) {
    super("Format ...");
    this.owner = owner;
  }

  /**
   * @see AbstractAction#actionPerformed(ActionEvent)
   */
  public void actionPerformed(final ActionEvent evt) {
    // When the host needs the background, the dialog is not shown on this thread and the action
    // returns immediately.
    if (owner.needsBackground()) {
      // run in a background thread
      runInBackground();
      return;
    }
    
    // show page setup dialog
    showPageDialog();
  }
  /**
   * Runs the page format handling in a background thread.
   */
  private void runInBackground() {
    // Starts a new thread on every invocation and does not wait for it. The task receives both
    // this action and its owner.
    Thread worker = new Thread(new BackgroundPageTask(PageFormatAction.this, owner));
    worker.start();
  }

  /**
   * Shows the page format dialog and applies its result.
   */
  private void showPageDialog() {
    PageFormat landscapePageFormat =
      PageHost.getPrintJob(owner).pageDialog(PageHost.getPageFormat(owner));
    
    // update the page format
    owner.setPageFormat(landscapePageFormat);
  }

  /**
   * Gives package code access to the private owner.
   */
  static PageHost ownerOf(PageFormatAction action) {
    return action.owner;
  }
}
