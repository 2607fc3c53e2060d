// Stand-in for the graph library's graph view (obfuscated j.Z.jN), a Swing component.
package j.Z;

import javax.swing.JComponent;

public class jN extends JComponent {
}
