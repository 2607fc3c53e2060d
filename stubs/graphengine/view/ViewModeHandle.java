// Stand-in for the graph library's class graphengine.view.ViewModeHandle (readable twin of an obfuscated name).
package graphengine.view;

public class ViewModeHandle extends javax.swing.event.MouseInputAdapter {
}
