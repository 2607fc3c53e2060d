package app.editor;

import app.geom.Dimension2;

/**
 * Provides a primary and a secondary model.
 */
public interface NodeStyle {
  
  /** 
   * Returns the primary model. 
   */
  public Dimension2 getPrimaryModel();

    /** 
     * Returns the secondary model. 
     */
    public Dimension2 getSecondaryModel();
}
