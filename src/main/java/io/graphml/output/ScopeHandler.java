package io.graphml.output;

/**
 * One open scope while writing: the graph element whose content is being written (null for the document).
 */
public class ScopeHandler
{
  private final Object owner;

  /**
   * RootSerializer pushes one for each group node while the node's children are written.
   */
  public ScopeHandler(Object owner)
  {
    this.owner = owner;
  }

  public Object getOwner()
  {
    return owner;
  }
}
