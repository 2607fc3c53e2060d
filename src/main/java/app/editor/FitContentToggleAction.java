package app.editor;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * An Action that toggles the zoom and view point of a NavigationInputHandler
 * instance between a previously saved value and a calculated value to fit
 * the content on the screen.
 */
class FitContentToggleAction extends AbstractAction implements PropertyChangeListener {


  /**
   * True while a fit is active and the saved zoom and view point can be restored.
   */
  private boolean animating;

  private boolean ignoreChanges;

  private double savedZoom;

    private Point2D savedViewPoint;

    private boolean animateFit;

    private final ViewActions actions;
    
    public FitContentToggleAction(ViewActions actions,Icon icon) {
    this.actions = actions;
    
    if (icon != null) {
    	putValue(Action.SMALL_ICON,icon);
    }
    putValue(Action.SHORT_DESCRIPTION,"Toggle Fit Content");
    
    actions.navigator.getModel().addPropertyChangeListener(this);
  }
  
  /**
   * @see AbstractAction#actionPerformed(ActionEvent)
   */
  public void actionPerformed(ActionEvent evt) {

    // adjust animation style 
    ignoreChanges = true;
    Object animated = actions.getClientProperty("NavigationComponent.AnimateFitContent");
    if (animated != null) {
      // Only a value whose string form is "true", in any case, enables animation. A missing
      // property keeps the previous setting.
      animateFit = "True".equalsIgnoreCase(String.valueOf(animated));
    }
    // ignoreChanges is set above so that property events fired by these navigator calls do not
    // clear animating.
    if (animating) {
      actions.navigator.animateTo(
        savedZoom,
        new Point2D.Double(savedViewPoint.getX(), savedViewPoint.getY()),
        animateFit
      );
      animating = false;
      actions.navigator.commit();
    } else {
      animating = true;
      // The pre-fit zoom and view point are saved so that the next call can restore them.
      savedZoom = actions.navigator.getZoom();
      savedViewPoint = actions.navigator.getViewPoint();
      actions.navigator.setAnimated(animateFit);
      actions.navigator.commit();
    }
    ignoreChanges = false;
  }

  /**
   * @see PropertyChangeListener#propertyChange(PropertyChangeEvent)
   */
  public void propertyChange(PropertyChangeEvent evt) {
    if (
      "Zoom".equals(evt.getPropertyName())
      ||  
      "ViewPoint".equals(evt.getPropertyName())
      ||  
      "Bounds".equals(evt.getPropertyName()))
     {
      // An outside change to zoom, view point or bounds drops the saved state, so the next action
      // fits again instead of restoring; the navigator's own animation is no outside change.
      if (!ignoreChanges && !actions.navigator.isAnimating()) {
        animating = false;     
      }
    }
  }
}
