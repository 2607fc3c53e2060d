// Stand-in for the graph library's insets (obfuscated j.N.a): holds AWT insets.
package j.N;

import java.awt.Insets;

public class a {
  private final Insets insets;

  public a(Insets insets) {
    this.insets = insets;
  }

  public Insets j() {
    return insets;
  }
}
