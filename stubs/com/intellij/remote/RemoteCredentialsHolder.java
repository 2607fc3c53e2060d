// Stand-in for the IDE platform's mutable SSH credentials.
package com.intellij.remote;

public class RemoteCredentialsHolder implements MutableRemoteCredentials {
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

  private boolean myStorePassword;
  private boolean myStorePassphrase;
  private boolean myOpenSshConfigUsageForced;

  /**
   * getLiteralPort gives the parsed number, so unparsable or null text comes back as "-1" rather
   * than as typed; the platform holder keeps the text it was given.
   */
  @Override public String getLiteralPort() { return String.valueOf(myPort); }
  @Override public void setLiteralPort(String portText) {
    try { myPort = Integer.parseInt(portText.trim()); } catch (NumberFormatException | NullPointerException e) { myPort = -1; }
  }
  @Override public boolean isStorePassword() { return myStorePassword; }
  @Override public void setStorePassword(boolean storePassword) { myStorePassword = storePassword; }
  @Override public boolean isStorePassphrase() { return myStorePassphrase; }
  @Override public void setStorePassphrase(boolean storePassphrase) { myStorePassphrase = storePassphrase; }
  public boolean isOpenSshConfigUsageForced() { return myOpenSshConfigUsageForced; }
  @Override public void setOpenSshConfigUsageForced(boolean value) { myOpenSshConfigUsageForced = value; }

  public void copyFrom(RemoteCredentials from) {
    copyRemoteCredentials(from, this);
  }

  public static void copyRemoteCredentials(RemoteCredentials from, MutableRemoteCredentials to) {
    to.setHost(from.getHost());
    to.setLiteralPort(from.getLiteralPort());
    to.setUserName(from.getUserName());
    to.setPassword(from.getPassword());
    to.setStorePassword(from.isStorePassword());
    to.setPassphrase(from.getPassphrase());
    to.setStorePassphrase(from.isStorePassphrase());
    to.setAuthType(from.getAuthType());
    to.setPrivateKeyFile(from.getPrivateKeyFile());
    to.setConnectionConfigPatch(from.getConnectionConfigPatch());
  }
}
