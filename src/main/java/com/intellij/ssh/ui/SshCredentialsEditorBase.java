/*
 * Builds a form of labelled grid rows for SSH credentials and moves values between it and a
 * MutableRemoteCredentials object: resetEditorFrom fills the fields, applyEditorTo writes them
 * back, and isModified compares the two. The constructor adds rows in order through addRow, which
 * tracks the next grid row and returns that row's components. The password row and the two key
 * rows are kept this way so they can be shown or hidden together whenever the auth type changes.
 * The host-key checking combo and the OpenSSH checkbox are added only when the constructor flags
 * ask for them, and the same flags decide whether applyEditorTo and isModified consider them. A
 * container set later through setContainer is told to resize whenever rows are shown or hidden.
 */
package com.intellij.ssh.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.TextFieldWithBrowseButton;
import com.intellij.remote.AuthType;
import com.intellij.remote.MutableRemoteCredentials;
import com.intellij.remote.SshConnectionConfigPatch;
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier;
import com.intellij.remote.SshConnectionConfigPatch.HostKeyVerifier.StrictHostKeyChecking;
import com.intellij.remote.ui.RemoteSdkEditorContainer;
import com.intellij.ssh.Ssh;
import com.intellij.ssh.SshBackendLibrary;
import com.intellij.ssh.SshBundle;
import com.intellij.ssh.ui.unified.SshConnectionConfigPatchFormKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Objects;

/**
 * The SSH credentials form: host and port, user name, authentication type with its password or key file and
 * passphrase (each with "save"), optionally the host-key checking of the connection and the OpenSSH config option,
 * and a test button the subclass gives its action.
 */
public abstract class SshCredentialsEditorBase<T extends MutableRemoteCredentials> implements Disposable {
  protected final JTextField myHostField = new JTextField(20);
  /**
   * Starts at "22" so a new form shows the usual SSH port; resetEditorFrom replaces it with the
   * credentials' literal port.
   */
  protected final JTextField myPortField = new JTextField("22", 5);
  protected final JTextField myUsernameField = new JTextField(20);
  protected final JComboBox<AuthType> myAuthTypeCombo = new JComboBox<>(AuthType.values());
  protected final JPasswordField myPasswordField = new JPasswordField(20);
  protected final JCheckBox myStorePasswordCheckBox = new JCheckBox(SshBundle.message("ssh.editor.save.password"));
  protected final TextFieldWithBrowseButton myPrivateKeyFileField = new TextFieldWithBrowseButton();
  protected final JPasswordField myPassphraseField = new JPasswordField(20);
  protected final JCheckBox myStorePassphraseCheckBox = new JCheckBox(SshBundle.message("ssh.editor.save.passphrase"));
  /**
   * Stays empty unless the constructor is asked for connection parameters; it then gets a null
   * item followed by every StrictHostKeyChecking value.
   */
  protected final JComboBox<StrictHostKeyChecking> myStrictHostKeyCheckingCombo = new JComboBox<>();
  protected final JCheckBox myOpenSshConfigCheckBox = new JCheckBox(SshBundle.message("ssh.editor.parse.openssh.config"));
  protected final JButton myTestButton = new JButton(SshBundle.message("ssh.editor.test.connection"));
  private final boolean myShowConnectionParameters;
  private final boolean myShowOpenSshConfigOption;
  private final JPanel myPanel = new JPanel(new GridBagLayout());
  /**
   * Label, password field and save checkbox; updateAuthTypeRows shows them only for PASSWORD.
   */
  private final JComponent[] myPasswordRow;
  /**
   * Two rows, key file and passphrase with its save checkbox; updateAuthTypeRows shows them only
   * for KEY_PAIR.
   */
  private final JComponent[][] myKeyRows;
  /**
   * Null until setContainer is called; until then, visibility changes cause no resize.
   */
  private @Nullable RemoteSdkEditorContainer myContainer;
  /**
   * Next free grid row; addRow uses it and then increments it, so rows appear in the order of the
   * calls.
   */
  private int myRow;

  protected SshCredentialsEditorBase(boolean showConnectionParameters, boolean showOpenSshConfigOption, @NotNull Disposable parent) {
    myShowConnectionParameters = showConnectionParameters;
    myShowOpenSshConfigOption = showOpenSshConfigOption;
    myAuthTypeCombo.setRenderer(SshUIUtil.createAuthTypeRenderer());
    myPrivateKeyFileField.addActionListener(SshUIUtil.createBrowseListenerForPrivateKey(myPrivateKeyFileField));
    // Host and port share one row through a nested panel: the host field takes all extra width
    // (weightx 1), while the port label and the port field keep their preferred size, with 8
    // pixels after the host field and 4 after the label.
    JPanel hostAndPort = new JPanel(new GridBagLayout());
    hostAndPort.add(myHostField, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
    hostAndPort.add(new JLabel(SshBundle.message("ssh.editor.port")), new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 4), 0, 0));
    hostAndPort.add(myPortField, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    addRow("ssh.editor.host", hostAndPort, null);
    addRow("ssh.editor.username", myUsernameField, null);
    addRow("ssh.editor.auth.type", myAuthTypeCombo, null);
    myPasswordRow = addRow("ssh.editor.password", myPasswordField, myStorePasswordCheckBox);
    myKeyRows = new JComponent[][]{addRow("ssh.editor.private.key.file", myPrivateKeyFileField, null),
      addRow("ssh.editor.passphrase", myPassphraseField, myStorePassphraseCheckBox)};
    if (showConnectionParameters) {
      // The leading null item stands for a patch that sets no checking; strictHostKeyChecking
      // returns null in that case, so reset selects this item.
      myStrictHostKeyCheckingCombo.addItem(null);
      for (StrictHostKeyChecking value : StrictHostKeyChecking.values()) myStrictHostKeyCheckingCombo.addItem(value);
      myStrictHostKeyCheckingCombo.setRenderer(SshConnectionConfigPatchFormKt.getStrictHostKeyCheckingListRenderer());
      addRow("ssh.editor.strict.host.key.checking", myStrictHostKeyCheckingCombo, null);
    }
    // The row gets an empty label, so the checkbox lines up with the fields in column 1.
    if (showOpenSshConfigOption) addRow(null, myOpenSshConfigCheckBox, null);
    addRow(null, myTestButton, null);
    // Registered after every row exists, because the listener toggles those rows; the direct call
    // below makes the initial visibility match the combo's first item.
    myAuthTypeCombo.addActionListener(e -> updateAuthTypeRows());
    updateAuthTypeRows();
  }

  /**
   * Puts the label in column 0 (empty text when labelKey is null), the field in column 1 and the
   * optional extra in column 2. Returns two or three components, so callers can change the
   * visibility of the whole row.
   */
  private JComponent[] addRow(@Nullable String labelKey, @NotNull JComponent field, @Nullable JComponent extra) {
    JLabel label = new JLabel(labelKey == null ? "" : SshBundle.message(labelKey));
    Insets insets = new Insets(2, 0, 2, 8);
    myPanel.add(label, new GridBagConstraints(0, myRow, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    // Only the field column has weightx 1. Buttons and checkboxes keep their preferred width,
    // while every other field stretches across the column.
    myPanel.add(field, new GridBagConstraints(1, myRow, 1, 1, 1, 0, GridBagConstraints.WEST,
                                              field instanceof JButton || field instanceof JCheckBox ? GridBagConstraints.NONE
                                                                                                     : GridBagConstraints.HORIZONTAL, insets, 0, 0));
    if (extra != null) {
      myPanel.add(extra, new GridBagConstraints(2, myRow, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
    }
    myRow++;
    return extra == null ? new JComponent[]{label, field} : new JComponent[]{label, field, extra};
  }

  /**
   * PASSWORD shows only the password row, KEY_PAIR shows only the two key rows, and OPEN_SSH or no
   * selection hides all three.
   */
  private void updateAuthTypeRows() {
    AuthType authType = (AuthType)myAuthTypeCombo.getSelectedItem();
    for (JComponent c : myPasswordRow) c.setVisible(authType == AuthType.PASSWORD);
    for (JComponent[] row : myKeyRows) for (JComponent c : row) c.setVisible(authType == AuthType.KEY_PAIR);
    if (myContainer != null) myContainer.updateSize();
  }

  /**
   * The passphrase field is enabled when the key file named may need one.
   */
  protected void updateNeedsPassphrase() {
    String keyPath = myPrivateKeyFileField.getText().trim();
    // An empty path counts as needing a passphrase, so the passphrase field and its checkbox stay
    // enabled until a key file is named; otherwise Ssh decides for the current backend library.
    boolean needed = keyPath.isEmpty() || Ssh.isPassphraseMayBeRequired(keyPath, SshBackendLibrary.get());
    myPassphraseField.setEnabled(needed);
    myStorePassphraseCheckBox.setEnabled(needed);
  }

  /**
   * Setting the auth type fires the combo's action listener, so row visibility follows the loaded
   * credentials.
   */
  public void resetEditorFrom(@NotNull T credentials) {
    myHostField.setText(credentials.getHost());
    myPortField.setText(credentials.getLiteralPort());
    myUsernameField.setText(credentials.getUserName());
    myAuthTypeCombo.setSelectedItem(credentials.getAuthType());
    myPasswordField.setText(credentials.getPassword());
    myStorePasswordCheckBox.setSelected(credentials.isStorePassword());
    myPrivateKeyFileField.setText(credentials.getPrivateKeyFile());
    myPassphraseField.setText(credentials.getPassphrase());
    myStorePassphraseCheckBox.setSelected(credentials.isStorePassphrase());
    // Set even when the combo is not shown; a patch with no verifier selects the null item.
    myStrictHostKeyCheckingCombo.setSelectedItem(strictHostKeyChecking(credentials));
    myOpenSshConfigCheckBox.setSelected(credentials.isOpenSshConfigUsageForced());
  }

  /**
   * Host, port, user name and key path are trimmed, while password and passphrase are written
   * exactly as typed. Both are written even when their rows are hidden.
   */
  public void applyEditorTo(@NotNull T credentials) {
    credentials.setHost(myHostField.getText().trim());
    credentials.setLiteralPort(myPortField.getText().trim());
    credentials.setUserName(myUsernameField.getText().trim());
    credentials.setAuthType((AuthType)myAuthTypeCombo.getSelectedItem());
    // An empty password field yields "", not null.
    credentials.setPassword(new String(myPasswordField.getPassword()));
    credentials.setStorePassword(myStorePasswordCheckBox.isSelected());
    credentials.setPrivateKeyFile(myPrivateKeyFileField.getText().trim());
    credentials.setPassphrase(new String(myPassphraseField.getPassword()));
    credentials.setStorePassphrase(myStorePassphraseCheckBox.isSelected());
    if (myShowOpenSshConfigOption) credentials.setOpenSshConfigUsageForced(myOpenSshConfigCheckBox.isSelected());
    StrictHostKeyChecking checking = (StrictHostKeyChecking)myStrictHostKeyCheckingCombo.getSelectedItem();
    // The patch is replaced only when the combo is shown and its selection differs from the
    // current value, so an unchanged combo leaves the existing patch object untouched.
    if (myShowConnectionParameters && checking != strictHostKeyChecking(credentials)) {
      // a new patch: the old one may be shared with the saved copy of these credentials
      SshConnectionConfigPatch old = credentials.getConnectionConfigPatch();
      // The new patch carries over the old keep-alive interval and proxy parameters.
      SshConnectionConfigPatch patch = new SshConnectionConfigPatch();
      if (old != null) {
        patch.setServerAliveInterval(old.getServerAliveInterval());
        patch.setProxyParams(old.getProxyParams());
      }
      HostKeyVerifier oldVerifier = old == null ? null : old.getHostKeyVerifier();
      // Keeps the old verifier's known-hosts hashing. For example, an old verifier (hash true,
      // checking null) with a newly picked value becomes (true, that value); with no old verifier,
      // hashing is null.
      patch.setHostKeyVerifier(new HostKeyVerifier(oldVerifier == null ? null : oldVerifier.getHashKnownHosts(), checking));
      credentials.setConnectionConfigPatch(patch);
    }
  }

  public boolean isModified(@NotNull T credentials) {
    // Uses the same trimming as applyEditorTo, and treats a null stored password or passphrase as
    // "", to match an empty field. Because && binds tighter than ||, the last two terms count only
    // when their options are shown.
    return !myHostField.getText().trim().equals(credentials.getHost()) ||
           !myPortField.getText().trim().equals(credentials.getLiteralPort()) ||
           !myUsernameField.getText().trim().equals(credentials.getUserName()) ||
           myAuthTypeCombo.getSelectedItem() != credentials.getAuthType() ||
           !new String(myPasswordField.getPassword()).equals(Objects.toString(credentials.getPassword(), "")) ||
           myStorePasswordCheckBox.isSelected() != credentials.isStorePassword() ||
           !myPrivateKeyFileField.getText().trim().equals(credentials.getPrivateKeyFile()) ||
           !new String(myPassphraseField.getPassword()).equals(Objects.toString(credentials.getPassphrase(), "")) ||
           myStorePassphraseCheckBox.isSelected() != credentials.isStorePassphrase() ||
           myShowOpenSshConfigOption && myOpenSshConfigCheckBox.isSelected() != credentials.isOpenSshConfigUsageForced() ||
           myShowConnectionParameters && myStrictHostKeyCheckingCombo.getSelectedItem() != strictHostKeyChecking(credentials);
  }

  /**
   * Returns null when there is no patch or the patch has no verifier, which matches the combo's
   * null item.
   */
  private static @Nullable StrictHostKeyChecking strictHostKeyChecking(@NotNull MutableRemoteCredentials credentials) {
    SshConnectionConfigPatch patch = credentials.getConnectionConfigPatch();
    return patch == null || patch.getHostKeyVerifier() == null ? null : patch.getHostKeyVerifier().getStrictHostKeyChecking();
  }

  public @NotNull JComponent getComponent() {
    return myPanel;
  }

  /**
   * Lets updateAuthTypeRows ask this container to resize after rows appear or disappear.
   */
  public void setContainer(@NotNull RemoteSdkEditorContainer container) {
    myContainer = container;
  }

  public @NotNull JComponent getPreferredFocusedComponent() {
    return myHostField;
  }

  @Override
  public void dispose() {
  }
}
