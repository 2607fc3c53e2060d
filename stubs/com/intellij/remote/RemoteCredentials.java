// Stand-in for the IDE platform's SSH credentials.
package com.intellij.remote;

public interface RemoteCredentials {
  String getHost();

  int getPort();

  String getUserName();

  String getPassword();

  String getPassphrase();

  AuthType getAuthType();

  String getPrivateKeyFile();

  default boolean isSkippingHostKeyVerification() { return false; }

  SshConnectionConfigPatch getConnectionConfigPatch();

  String getLiteralPort();

  boolean isStorePassword();

  boolean isStorePassphrase();

  boolean isOpenSshConfigUsageForced();
}
