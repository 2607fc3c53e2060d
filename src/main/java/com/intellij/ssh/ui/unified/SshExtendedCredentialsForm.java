/*
 * Builds a Swing panel that edits one SshUiData: a checkbox for project-only visibility above an
 * SshCredentialsEditorEx, laid out on a GridBag with glue that takes up the spare space. The
 * constructor ties the inner editor's lifetime to the parent Disposable and can hook a callback to
 * the editor's name-defining fields. reset copies the item into the controls, apply or applyTo
 * writes the controls back, and isModified compares the two, so reset has to run before the panel
 * is shown.
 */
package com.intellij.ssh.ui.unified;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.remote.AuthType;
import com.intellij.remote.ui.RemoteSdkEditorContainer;
import com.intellij.ssh.SshBundle;
import com.intellij.ui.components.JBCheckBox;
import com.intellij.util.ui.GridBag;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SshExtendedCredentialsForm {
  private final @NotNull JPanel myMainPanel;
  private final @NotNull JBCheckBox myVisibilityCheckBox;
  private final @NotNull SshCredentialsEditorEx credentialsForm;
  private final @NotNull SshUiData myItem;

  public SshExtendedCredentialsForm(
    @NotNull SshUiData item,
    boolean showOnlyAppLevel,
    @Nullable Runnable updateTree,
    @NotNull Disposable parent
  ) {
    GridBag bag = new GridBag().setDefaultWeightX(1, 1.0).setDefaultAnchor(GridBagConstraints.CENTER).setDefaultFill(GridBagConstraints.HORIZONTAL).setDefaultInsets(0, 4, 10, 0, 10);
    myMainPanel = new JPanel(new GridBagLayout());

    myVisibilityCheckBox = new JBCheckBox(SshBundle.message("ssh.credentials.form.visible.only.for.this.project"));
    myMainPanel.add(myVisibilityCheckBox, bag.nextLine().next());
    // Horizontal glue covers the rest of the first row, so the checkbox keeps its natural width at
    // the left.
    myMainPanel.add(Box.createHorizontalGlue(), bag.next().weightx(1).fillCell().coverLine());

    credentialsForm = new SshCredentialsEditorEx(parent);
    // Registering with parent means the editor is disposed when parent is.
    Disposer.register(parent, credentialsForm);
    if (updateTree != null) {
      credentialsForm.addListenerForNameDefiningFields(updateTree);
    }

    myMainPanel.add(credentialsForm.getComponent(), bag.nextLine().next().coverLine(2));
    // Vertical glue takes all spare height, keeping the rows above packed at the top.
    myMainPanel.add(Box.createVerticalGlue(), bag.nextLine().next().weighty(1).fillCell().coverLine());
    myItem = item;

    // The container only hands out parent as the disposable; size update requests are ignored.
    credentialsForm.setContainer(new RemoteSdkEditorContainer() {
      @Override
      public void updateSize() {
      }

      @Override
      public @NotNull Disposable getDisposable() {
        return parent;
      }
    });
    // The checkbox is hidden rather than left out, so reset, applyTo and isModified still read and
    // write the project-level flag through it.
    if (showOnlyAppLevel) {
      myVisibilityCheckBox.setVisible(false);
    }
  }

  @NotNull
  public JComponent getPanel() {
    return myMainPanel;
  }

  public void reset() {
    myVisibilityCheckBox.setSelected(myItem.getConfig().isProjectLevel());
    credentialsForm.resetEditorFrom(myItem);
  }

  public void apply() {
    applyTo(myItem);
  }

  /**
   * Writes into any item, so a caller can fill a copy without touching myItem.
   */
  void applyTo(@NotNull SshUiData item) {
    item.getConfig().setProjectLevel(myVisibilityCheckBox.isSelected());
    credentialsForm.applyEditorTo(item);
    // an empty secret that is not stored is reset to null
    if (item.getAuthType() == AuthType.PASSWORD && !item.isStorePassword() && StringUtil.isEmpty(item.getPassword())) {
      item.setPassword(null);
    }
    else if (item.getAuthType() == AuthType.KEY_PAIR && !item.isStorePassphrase() && StringUtil.isEmpty(item.getPassphrase())) {
      item.setPassphrase(null);
    }
  }

  public boolean isModified() {
    // The visibility checkbox is not part of the inner editor, so its state is compared here
    // before delegating.
    if (myItem.getConfig().isProjectLevel() != myVisibilityCheckBox.isSelected()) return true;
    return credentialsForm.isModified(myItem);
  }

  public @NotNull JComponent getPreferredFocusedComponent() {
    return credentialsForm.getPreferredFocusedComponent();
  }
}
