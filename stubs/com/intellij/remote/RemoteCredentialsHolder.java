// Stand-in for the IDE platform's mutable SSH credentials.
package com.intellij.remote;

public class RemoteCredentialsHolder implements RemoteCredentials {
  private String myHost;
  private int myPort = 22;
  private String myUserName;
  private String myPassword;
  private String myPassphrase;
  private AuthType myAuthType = AuthType.PASSWORD;
  private String myPrivateKeyFile;
  private boolean mySkippingHostKeyVerification;

  @Override public String getHost() { return myHost; }
  public void setHost(String host) { myHost = host; }
  @Override public int getPort() { return myPort; }
  public void setPort(int port) { myPort = port; }
  @Override public String getUserName() { return myUserName; }
  public void setUserName(String userName) { myUserName = userName; }
  @Override public String getPassword() { return myPassword; }
  public void setPassword(String password) { myPassword = password; }
  @Override public String getPassphrase() { return myPassphrase; }
  public void setPassphrase(String passphrase) { myPassphrase = passphrase; }
  @Override public AuthType getAuthType() { return myAuthType; }
  public void setAuthType(AuthType authType) { myAuthType = authType; }
  @Override public String getPrivateKeyFile() { return myPrivateKeyFile; }
  public void setPrivateKeyFile(String privateKeyFile) { myPrivateKeyFile = privateKeyFile; }
  @Override public boolean isSkippingHostKeyVerification() { return mySkippingHostKeyVerification; }
  public void setSkippingHostKeyVerification(boolean skipping) { mySkippingHostKeyVerification = skipping; }

  private SshConnectionConfigPatch myConnectionConfigPatch;

  @Override public SshConnectionConfigPatch getConnectionConfigPatch() { return myConnectionConfigPatch; }
  public void setConnectionConfigPatch(SshConnectionConfigPatch patch) { myConnectionConfigPatch = patch; }
}
