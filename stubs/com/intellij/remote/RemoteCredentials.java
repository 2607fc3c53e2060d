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

  boolean isSkippingHostKeyVerification();

  SshConnectionConfigPatch getConnectionConfigPatch();
}
