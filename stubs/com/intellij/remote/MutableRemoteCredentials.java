// Stand-in for the IDE platform's SSH credentials that can be changed.
package com.intellij.remote;

public interface MutableRemoteCredentials extends RemoteCredentials {
  void setHost(String host);

  void setLiteralPort(String portText);

  void setUserName(String userName);

  void setPassword(String password);

  void setStorePassword(boolean storePassword);

  void setPassphrase(String passphrase);

  void setStorePassphrase(boolean storePassphrase);

  void setAuthType(AuthType authType);

  void setPrivateKeyFile(String privateKeyFile);

  void setOpenSshConfigUsageForced(boolean value);

  void setConnectionConfigPatch(SshConnectionConfigPatch patch);
}
