// Stand-in for the IDE platform's dialog: a JDialog with the center panel and OK and Cancel buttons, made when shown.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import java.awt.BorderLayout;
import java.awt.FlowLayout;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private String myTitle;
  private boolean myModal = true;
  private JComponent myCenterPanel;
  private JDialog myDialog;
  private int myExitCode = CANCEL_EXIT_CODE;
  private boolean myOKActionEnabled = true;
  private JButton myOKButton;

  /**
   * The project and canBeParent are ignored, so the dialog has no owner window, unlike the
   * platform, which parents it to the project's frame.
   */
  protected DialogWrapper(Project project, boolean canBeParent) {
  }

  protected DialogWrapper(boolean canBeParent) {
  }

  /**
   * Only the center panel is made here, and the window and buttons wait for show, unlike the
   * platform, which builds its dialog in init.
   */
  protected void init() {
    myCenterPanel = createCenterPanel();
  }

  protected abstract JComponent createCenterPanel();

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  public void setTitle(String title) {
    myTitle = title;
    if (myDialog != null) myDialog.setTitle(title);
  }

  public String getTitle() {
    return myTitle;
  }

  public void setModal(boolean modal) {
    myModal = modal;
  }

  public JComponent getContentPanel() {
    return myCenterPanel;
  }

  public void show() {
    // no screen: no window is made, the dialog's panel and actions still work
    if (java.awt.GraphicsEnvironment.isHeadless()) return;
    myDialog = new JDialog((java.awt.Frame)null, myTitle, myModal);
    JButton ok = myOKButton = new JButton("OK");
    ok.setEnabled(myOKActionEnabled);
    JButton cancel = new JButton("Cancel");
    ok.addActionListener(e -> doOKAction());
    cancel.addActionListener(e -> doCancelAction());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    myDialog.getContentPane().add(myCenterPanel, BorderLayout.CENTER);
    myDialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    myDialog.getRootPane().setDefaultButton(ok);
    myDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    myDialog.addWindowListener(new java.awt.event.WindowAdapter() {
      @Override
      public void windowClosing(java.awt.event.WindowEvent e) {
        doCancelAction();
      }
    });
    myDialog.pack();
    myDialog.setLocationRelativeTo(null);
    myDialog.setVisible(true);
  }

  public boolean showAndGet() {
    show();
    return isOK();
  }

  public boolean isOK() {
    return myExitCode == OK_EXIT_CODE;
  }

  public int getExitCode() {
    return myExitCode;
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void close(int exitCode) {
    myExitCode = exitCode;
    if (myDialog != null) {
      myDialog.dispose();
      myDialog = null;
    }
  }

  public boolean isOKActionEnabled() {
    return myOKActionEnabled;
  }

  public void setOKActionEnabled(boolean enabled) {
    myOKActionEnabled = enabled;
    if (myOKButton != null) myOKButton.setEnabled(enabled);
  }

  private final javax.swing.Action myOKAction = new javax.swing.AbstractAction("OK") {
    @Override
    public void actionPerformed(java.awt.event.ActionEvent e) {
      doOKAction();
    }

    @Override
    public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      setOKActionEnabled(enabled);
    }
  };

  protected javax.swing.Action getOKAction() {
    return myOKAction;
  }
}
