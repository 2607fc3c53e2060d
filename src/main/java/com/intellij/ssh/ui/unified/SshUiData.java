/*
 * Presents an SshConfig together with a separately held AuthData as one MutableRemoteCredentials,
 * so credential editors can read and write a single object. Host, port, user, key path and auth
 * type go to the config, while password, passphrase and their save flags go to the AuthData, which
 * is loaded from and saved to the password safe through the config. mergeAndSaveAuthData,
 * setCredentials and enforceEmptyCredentials change the secrets and then persist them; the plain
 * setters change memory only until saveAuthDataToPasswordSafe is called. clone, copy, equals and
 * hashCode all cover both parts.
 */
package com.intellij.ssh.ui.unified;

import com.intellij.credentialStore.Credentials;
import com.intellij.openapi.application.AccessToken;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.util.Pair;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.remote.AuthType;
import com.intellij.remote.MutableRemoteCredentials;
import com.intellij.remote.RemoteCredentials;
import com.intellij.remote.RemoteCredentialsHolder;
import com.intellij.remote.SshConnectionConfigPatch;
import com.intellij.ssh.config.unified.SshConfig;
import com.intellij.ssh.config.unified.SshConfigManager;
import com.intellij.util.SlowOperations;
import com.intellij.util.containers.ContainerUtil;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SshUiData implements MutableRemoteCredentials, Cloneable {
  private @NotNull SshConfig myConfig;
  /**
   * Secrets and their save flags, held apart from myConfig; setCredentials and
   * reloadAuthDataFromPasswordSafe replace the whole object.
   */
  private SshConfig.@NotNull AuthData myAuthData;

  public SshUiData(@NotNull SshConfig config) {
    this(config, true);
  }

  public SshUiData(@NotNull SshConfig config, boolean initAuthDataFromPasswordSafe) {
    // The one-argument constructor passes true, so it reads the secrets from the password safe.
    this(config, loadAuthData(config, initAuthDataFromPasswordSafe));
  }

  private static SshConfig.@NotNull AuthData loadAuthData(@NotNull SshConfig config, boolean initAuthDataFromPasswordSafe) {
    // The password-safe read is wrapped in a known-issue token so slow-operation checks tolerate
    // it; false skips the read and starts with an empty AuthData.
    try (AccessToken ignored = SlowOperations.knownIssue("IJPL-162828")) {
      return initAuthDataFromPasswordSafe ? config.getAuthDataFromForPasswordSafe() : new SshConfig.AuthData();
    }
  }

  public SshUiData(@NotNull SshConfig config, SshConfig.@NotNull AuthData data) {
    myConfig = config;
    myAuthData = data;
    // Every constructor ends here, so each instance has called setConnectionConfigPatchAuthData on
    // its config.
    myConfig.setConnectionConfigPatchAuthData();
  }

  public String getName() {
    return myConfig.getName();
  }

  public @NotNull SshConfig getConfig() {
    return myConfig;
  }

  @Override
  public SshUiData clone() {
    // A plain super.clone would share the config and the secrets with the original, so both are
    // cloned as well; copy does exactly the same.
    try {
      SshUiData cloned = (SshUiData)super.clone();
      cloned.myConfig = myConfig.clone();
      cloned.myAuthData = myAuthData.clone();
      return cloned;
    }
    catch (CloneNotSupportedException e) {
      // Cannot happen since the class implements Cloneable; it is rethrown unchecked.
      throw new IllegalStateException(e);
    }
  }

  public SshUiData copy() {
    try {
      SshUiData cloned = (SshUiData)super.clone();
      cloned.myConfig = myConfig.clone();
      cloned.myAuthData = myAuthData.clone();
      return cloned;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }


  @Override
  public void setHost(@Nullable String host) {
    myConfig.setHost(host);
  }

  public void setPort(int port) {
    myConfig.setPort(port);
  }

  @Override
  public void setLiteralPort(@Nullable String portText) {
    myConfig.setLiteralPort(portText);
  }

  @Override
  public void setAuthType(@NotNull AuthType authType) {
    myConfig.setAuthType(authType);
  }

  public boolean isOpenSshConfigUsageForced() {
    return myConfig.isOpenSshConfigUsageForced();
  }

  @Override
  public void setOpenSshConfigUsageForced(boolean useOpenSSHConfig) {
    myConfig.setOpenSshConfigUsageForced(useOpenSSHConfig);
  }

  @Override
  public @NotNull String getHost() {
    return myConfig.getHost();
  }

  @Override
  public int getPort() {
    return myConfig.getPort();
  }

  @Override
  public @NotNull String getLiteralPort() {
    return myConfig.getLiteralPort();
  }

  @Override
  public @NotNull AuthType getAuthType() {
    return myConfig.getAuthType();
  }

  @Override
  public @Nullable String getPassword() {
    return myAuthData.getPassword();
  }

  @Override
  public void setPassword(@Nullable String password) {
    myAuthData.setPassword(password);
  }

  @Override
  public boolean isStorePassword() {
    return myAuthData.isSavePassword();
  }

  @Override
  public void setStorePassword(boolean savePassword) {
    myAuthData.setSavePassword(savePassword);
  }

  @Override
  public @NotNull String getPrivateKeyFile() {
    return myConfig.getKeyPath();
  }

  @Override
  public void setPrivateKeyFile(@Nullable String keyPath) {
    myConfig.setKeyPath(keyPath);
  }

  @Override
  public @Nullable String getPassphrase() {
    return myAuthData.getPassphrase();
  }

  @Override
  public void setPassphrase(@Nullable String passphrase) {
    myAuthData.setPassphrase(passphrase);
  }

  @Override
  public boolean isStorePassphrase() {
    return myAuthData.isSavePassphrase();
  }

  @Override
  public void setStorePassphrase(boolean savePassphrase) {
    myAuthData.setSavePassphrase(savePassphrase);
  }

  @Override
  public void setUserName(@Nullable String userName) {
    myConfig.setUsername(userName);
  }

  @Override
  public @NotNull String getUserName() {
    return myConfig.getUsername();
  }

  @Override
  public @Nullable SshConnectionConfigPatch getConnectionConfigPatch() {
    return myConfig.getConnectionConfigPatch();
  }

  @Override
  public void setConnectionConfigPatch(@Nullable SshConnectionConfigPatch patch) {
    myConfig.setConnectionConfigPatch(patch);
  }

  /**
   * The password is always merged with the incoming one, the passphrase only depending on which
   * key paths were retained, and the result is then written to the password safe.
   */
  public void mergeAndSaveAuthData(SshConfig.AuthData data, boolean retainedExistingKeyPath, boolean retainedRegisteredKeyPath) {
    Pair<String, Boolean> pair = mergeValueAndFlag(getPassword(), isStorePassword(), data.getPassword(), data.isSavePassword());
    setPassword(pair.first);
    setStorePassword(pair.second);
    // With both key paths retained the passphrase is merged; with only the registered one it is
    // taken from data outright; otherwise the current passphrase stays.
    if (retainedExistingKeyPath && retainedRegisteredKeyPath) {
      Pair<String, Boolean> passphrasePair = mergeValueAndFlag(getPassphrase(), isStorePassphrase(), data.getPassphrase(), data.isSavePassphrase());
      setPassphrase(passphrasePair.first);
      setStorePassphrase(passphrasePair.second);
    } else if (retainedRegisteredKeyPath) {
      setPassphrase(data.getPassphrase());
      setStorePassphrase(data.isSavePassphrase());
    }
    saveAuthDataToPasswordSafe();
  }

  public @NotNull RemoteCredentials copyToCredentials() {
    // Returns a RemoteCredentialsHolder filled from this object rather than this object itself.
    final RemoteCredentialsHolder holder = new RemoteCredentialsHolder();
    holder.copyFrom(this);
    return holder;
  }

  @NotNull
  private static Pair<String, Boolean> mergeValueAndFlag(String oldValue, boolean oldState, String newValue, boolean newState) {
    String value;
    boolean state;

    if (StringUtil.isEmpty(oldValue) && StringUtil.isEmpty(newValue)) {
      state = oldState || newState;
      value = oldValue;
    }
    else if (!StringUtil.isEmpty(oldValue) && StringUtil.isEmpty(newValue)) {
      state = oldState;
      value = oldValue;
    }
    else if (StringUtil.isEmpty(oldValue) && !StringUtil.isEmpty(newValue)) {
      state = newState;
      value = newValue;
    }
    else if (oldState) { // && !isEmpty(newValue)
      state = true;
      value = oldValue;
    }
    else if (newState) { // && !isEmpty(oldValue)
      state = true;
      value = newValue;
    }
    else { // !oldState && !newState && !isEmpty(oldValue) && !isEmpty(newValue)
      state = false;
      value = oldValue;
    }

    return new Pair<>(value, state);
  }

  public boolean hasNoCredentials() {
    // Passes the current auth type and key path so AuthData can judge which secret is required.
    return myAuthData.hasNoCredentials(myConfig.getAuthType(), myConfig.getKeyPath());
  }

  @Override
  public String toString() {
    // Shows only the config name, not the whole config.
    return "SshUiData{" +
           " myConfig='" + myConfig.getName() + '\'' +
           ", myAuthData=" + myAuthData +
           '}';
  }

  public static @Nullable SshUiData findById(List<SshUiData> items, @NotNull String id) {
    // Returns the first match or null; a null config id never matches because the given id is the
    // receiver of equals.
    return ContainerUtil.find(items, config -> id.equals(config.getConfig().getId()));
  }

  public static @Nullable SshUiData findByName(List<SshUiData> items, @NotNull String name) {
    return ContainerUtil.find(items, config -> name.equals(config.getName()));
  }

  /**
   * The Boolean tells whether the secret stays in memory only (is not stored). For OPEN_SSH it is always true with a null secret.
   */
  public @NotNull Pair<Credentials, Boolean> getCredentialsAndMemoryOnly() {
    // A switch expression with no default, so these three cases must cover every AuthType
    // constant.
    return switch (getAuthType()) {
      case OPEN_SSH -> Pair.create(new Credentials(getUserName(), (String)null), true);
      case PASSWORD -> Pair.create(new Credentials(getUserName(), getPassword()), !isStorePassword());
      case KEY_PAIR -> Pair.create(new Credentials(getUserName(), getPassphrase()), !isStorePassphrase());
    };
  }

  public void setCredentials(@Nullable Credentials authCredentials, boolean saveCredentialsInPermanentStore, boolean applyToPasswordSafe) {
    // A null credentials object or a null user name leaves the user name empty rather than null.
    myConfig.setUsername(authCredentials != null && authCredentials.getUserName() != null ? authCredentials.getUserName() : "");
    // Replaces the secrets wholesale, built for the auth type already set, so setAuthType has to
    // come before this call.
    myAuthData = SshConfig.AuthData.create(getAuthType(), authCredentials, saveCredentialsInPermanentStore);

    if (applyToPasswordSafe) {
      myConfig.saveAuthDataToPasswordSafe(myAuthData);
      // Subscribers are notified synchronously and only after the save, so they read the new data.
      ApplicationManager.getApplication().getMessageBus().syncPublisher(SshConfigManager.SSH_CONFIG_AUTH).sshConfigAuthDataChanged(myConfig);
    }
  }

  public void loadFromCredentials(@NotNull RemoteCredentials remoteCredentials) {
    // Fills this object from remoteCredentials.
    RemoteCredentialsHolder.copyRemoteCredentials(remoteCredentials, this);
  }

  public void reloadAuthDataFromPasswordSafe() {
    // Discards any unsaved in-memory secret edits.
    myAuthData = myConfig.getAuthDataFromForPasswordSafe();
  }

  // replaces a missing password or passphrase with an empty one and saves it
  public void enforceEmptyCredentials() {
    // Only a null secret is replaced; an existing empty or non-empty one is left alone and nothing
    // is saved.
    switch (getAuthType()) {
      case OPEN_SSH:
        break;
      case PASSWORD:
        if (getPassword() == null) {
          setPassword("");
          saveAuthDataToPasswordSafe();
        }
        break;
      case KEY_PAIR:
        if (getPassphrase() == null) {
          setPassphrase("");
          saveAuthDataToPasswordSafe();
        }
        break;
      default:
        throw new IllegalStateException("Unexpected auth type " + getAuthType());
    }
  }

  public void saveAuthDataToPasswordSafe() {
    myConfig.saveAuthDataToPasswordSafe(myAuthData);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SshUiData data = (SshUiData)o;
    // Both config and secrets take part, so two items for the same config differ when their
    // passwords differ; hashCode uses the same two fields.
    return myConfig.equals(data.myConfig) && myAuthData.equals(data.myAuthData);
  }

  @Override
  public int hashCode() {
    return Objects.hash(myConfig, myAuthData);
  }

  public static @NotNull SshUiData createData(@NotNull String name, @Nullable String id, @NotNull SshConfigVisibility visibility) {
    SshConfig config = new SshConfig(true);
    if (id != null) {
      config.setId(id);
    }
    config.setProjectLevel(visibility == SshConfigVisibility.Project);
    // Parsed after id and visibility are already set on config.
    SshConfig.parseContent(name, config);

    // false skips the password-safe read, so a freshly created entry starts with an empty
    // AuthData.
    return new SshUiData(config, false);
  }
}
