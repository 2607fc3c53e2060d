// Stand-in for the graph library's repaint manager (obfuscated j.Z.b5): keeps the drawables and realizers it is given
// and repaints its view on an update.
package j.Z;

import j.j.A;

import java.util.ArrayList;
import java.util.List;

public class b5 {
  private final jN view;
  private final List<Object> items = new ArrayList<>();
  private boolean forceGlobalUpdate;

  public b5(jN view) {
    this.view = view;
  }

  public jN j() {
    return view;
  }

  public void j(Pg a) {
    items.add(a);
  }

  public void N(Pg a) {
    items.remove(a);
  }

  public void N(qZ a) {
    items.add(a);
  }

  public void j(qZ a) {
    items.remove(a);
  }

  public void j(qP a) {
    items.add(a);
  }

  public void N(qP a) {
    items.remove(a);
  }

  public void t() {
    items.clear();
  }

  public void j(A a) {
    // This repaints the whole view, whereas the library's manager repaints only where its items
    // are.
    view.repaint();
  }

  public void N() {
    view.repaint();
  }

  public void q() {
    view.repaint();
  }

  public void j_4() {
    view.repaint();
  }

  public boolean j_5() {
    return forceGlobalUpdate;
  }

  public void j(boolean a) {
    forceGlobalUpdate = a;
  }
}
