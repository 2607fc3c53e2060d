// Stand-in for the graph library's class graphengine.view.Graph2DViewHandle (readable twin of an obfuscated name).
package graphengine.view;

public class Graph2DViewHandle extends javax.swing.JComponent {
}
