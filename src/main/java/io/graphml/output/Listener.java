package io.graphml.output;

/**
 * Adds the data it wants written to the entries of the event, before writing starts.
 */
public interface Listener
{
  /**
   * Entries added here become the keys of the document.
   */
  void onEvent(NotifyEvent event) throws WriteException;
}
