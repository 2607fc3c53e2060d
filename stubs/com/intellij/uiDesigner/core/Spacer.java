// Stand-in for the IDE platform's GUI designer spacer: an empty panel that takes the room left.
package com.intellij.uiDesigner.core;

import javax.swing.JPanel;

public class Spacer extends JPanel {
}
