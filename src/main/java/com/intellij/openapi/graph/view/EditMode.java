package com.intellij.openapi.graph.view;

/**
 * The default interaction mode of a graph view.
 */
public class EditMode extends ViewMode
{
  private boolean myOrthogonalMiriRa;

  public void setOrthogonalMiriRa(boolean orthogonal)
  {
    myOrthogonalMiriRa = orthogonal;
  }

  public boolean isOrthogonalMiriRa()
  {
    return myOrthogonalMiriRa;
  }
}
