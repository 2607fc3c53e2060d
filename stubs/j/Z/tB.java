// Stand-in for the graph library's view mode (obfuscated j.Z.tB): takes the mouse events of the view it is added
// to and hands them on, in world coordinates, to the press/drag/release callbacks of the button used.
package j.Z;

import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

public class tB extends MouseInputAdapter {
  protected jN view;

  void activeView(jN view) {
    if (this.view != null) {
      this.view.removeMouseListener(this);
      this.view.removeMouseMotionListener(this);
    }
    this.view = view;
    if (view != null) {
      view.addMouseListener(this);
      view.addMouseMotionListener(this);
    }
  }
}
