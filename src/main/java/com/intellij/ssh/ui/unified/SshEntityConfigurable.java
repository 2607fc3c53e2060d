/*
 * Named settings page for one SSH configuration, wrapping an SshExtendedCredentialsForm that edits
 * the item, plus an optional custom display name. The form and the custom name together decide
 * modification, apply and reset; the name is written into the config only on apply and is cleared
 * afterwards. Renaming through setDisplayName always throws, so names change only through
 * setCustomName. applyToNewDefaultSshDataIfPossible builds a clone carrying the pending edits
 * while leaving the item itself untouched.
 */
package com.intellij.ssh.ui.unified;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.NamedConfigurable;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.ui.IdeBorderFactory;
import com.intellij.ui.components.JBScrollPane;
import com.intellij.util.ui.JBInsets;

import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class SshEntityConfigurable extends NamedConfigurable<SshUiData> {
  private final SshExtendedCredentialsForm myForm;
  @NotNull
  private final SshUiData myItem;

  @NlsSafe private String myCustomName;

  /**
   * Passed to the form as its parent and disposed in disposeUIResources, which releases the form's
   * resources with it.
   */
  private final Disposable myDisposable = Disposer.newDisposable("SshEntityConfigurable");
  private boolean myRequestFocusOnSelection;

  SshEntityConfigurable(@NotNull SshUiData item, boolean nameEditable, @Nullable Runnable updateTree, boolean showOnlyAppLevel) {
    super(nameEditable, updateTree);
    myItem = item;
    myForm = createFormConfigurable(myItem, showOnlyAppLevel, updateTree, myDisposable);
  }

  @NotNull
  private static SshExtendedCredentialsForm createFormConfigurable(SshUiData item, boolean showOnlyAppLevel, @Nullable Runnable updateTree, @NotNull Disposable disposable) {
    return new SshExtendedCredentialsForm(item, showOnlyAppLevel, updateTree, disposable);
  }

  @Override
  @NotNull
  public JComponent createOptionsPanel() {
    final JBScrollPane scrollPane = new JBScrollPane(myForm.getPanel());
    scrollPane.setBorder(IdeBorderFactory.createEmptyBorder(JBInsets.emptyInsets()));
    return scrollPane;
  }

  @Override
  @NotNull
  public SshUiData getEditableObject() {
    return myItem;
  }

  @Override
  public String getBannerSlogan() {
    return myItem.getConfig().getPresentableFullName();
  }

  @Override
  public String getDisplayName() {
    // A pending custom name overrides the config's presentable name until apply or reset clears
    // it.
    return myCustomName != null ? myCustomName : myItem.getConfig().getPresentableFullName();
  }

  @Override
  public void setDisplayName(String name) {
    throw new IllegalStateException("Ssh configs are not designed to rename");
  }

  @Override
  public boolean isModified() {
    // A custom name equal to the config's current presentable name does not count as a change; for
    // example, setting it to the shown name leaves isModified false unless the form changed.
    return myForm.isModified() || (myCustomName != null && !myCustomName.equals(myItem.getConfig().getPresentableFullName()));
  }

  @Override
  public void apply() {
    myForm.apply();
    if (myCustomName != null) {
      myItem.getConfig().setCustomName(myCustomName);
      // Cleared after writing, so the display name falls back to the config, which now holds the
      // same name.
      myCustomName = null;
    }
  }

  @Override
  public void reset() {
    myForm.reset();
    myCustomName = null;
  }

  void setCustomName(@Nullable String customName) {
    myCustomName = customName;
  }

  @Override
  public void disposeUIResources() {
    Disposer.dispose(myDisposable);
  }

  @Override
  @NotNull
  public JComponent getPreferredFocusedComponent() {
    return myForm.getPreferredFocusedComponent();
  }

  @NotNull
  public SshUiData applyToNewDefaultSshDataIfPossible(boolean isUiInitialized) {
    // Working on a clone keeps myItem unchanged. When the UI is not initialized, the clone is
    // returned without the form's values or the custom name.
    SshUiData newData = myItem.clone();
    if (isUiInitialized) {
      myForm.applyTo(newData);
      if (myCustomName != null) {
        newData.getConfig().setCustomName(myCustomName);
      }
    }
    return newData;
  }

  @Override
  @Nullable
  public String getHelpTopic() {
    return null;
  }

  boolean isRequestFocusOnSelection() {
    return myRequestFocusOnSelection;
  }

  void setRequestFocusOnSelection(boolean requestFocusOnSelection) {
    myRequestFocusOnSelection = requestFocusOnSelection;
  }
}
