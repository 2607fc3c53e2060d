// Stand-in for the IDE platform's component with a "..." button beside it; the browse listener hands on to a JFileChooser.
package com.intellij.openapi.ui;

import com.intellij.openapi.fileChooser.FileChooserDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

public class ComponentWithBrowseButton<T extends JComponent> extends JPanel {
  private final T myComponent;
  /**
   * A plain Swing button labelled "...", unlike the platform, which uses a fixed-size button with
   * an icon.
   */
  private final JButton myBrowseButton = new JButton("...");

  public ComponentWithBrowseButton(T component, ActionListener browseActionListener) {
    super(new BorderLayout());
    myComponent = component;
    add(component, BorderLayout.CENTER);
    add(myBrowseButton, BorderLayout.EAST);
    if (browseActionListener != null) addActionListener(browseActionListener);
  }

  public T getChildComponent() {
    return myComponent;
  }

  public void addActionListener(ActionListener listener) {
    myBrowseButton.addActionListener(listener);
  }

  public static class BrowseFolderActionListener<T extends JComponent> implements ActionListener {
    private final ComponentWithBrowseButton<T> myTextComponent;
    private final FileChooserDescriptor myFileChooserDescriptor;
    private final TextComponentAccessor<? super T> myAccessor;

    /**
     * The project is ignored, and the dialog shown is a Swing JFileChooser rather than the
     * platform's own file chooser.
     */
    public BrowseFolderActionListener(ComponentWithBrowseButton<T> textField, Project project, FileChooserDescriptor fileChooserDescriptor,
                                      TextComponentAccessor<? super T> accessor) {
      myTextComponent = textField;
      myFileChooserDescriptor = fileChooserDescriptor;
      myAccessor = accessor;
    }

    protected VirtualFile getInitialFile() {
      String path = myAccessor.getText(myTextComponent.getChildComponent());
      return path == null || path.isBlank() ? null : LocalFileSystem.getInstance().findFileByIoFile(new File(path.trim()));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      JFileChooser chooser = myFileChooserDescriptor.createChooser();
      VirtualFile initial = getInitialFile();
      if (initial != null) chooser.setSelectedFile(new File(initial.getPath()));
      if (chooser.showOpenDialog(myTextComponent) == JFileChooser.APPROVE_OPTION) {
        myAccessor.setText(myTextComponent.getChildComponent(), chooser.getSelectedFile().getPath());
      }
    }
  }
}
