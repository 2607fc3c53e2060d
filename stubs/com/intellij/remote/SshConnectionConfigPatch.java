// Stand-in for the IDE platform's per-connection SSH settings: host-key checking, keep-alive interval and proxy.
package com.intellij.remote;

import java.time.Duration;

public class SshConnectionConfigPatch {
  public static class HostKeyVerifier {
    public enum StrictHostKeyChecking {
      NO, YES, ASK, ACCEPT_NEW
    }

    private Boolean myHashKnownHosts;
    private StrictHostKeyChecking myStrictHostKeyChecking;

    public HostKeyVerifier() {
    }

    public HostKeyVerifier(Boolean hashKnownHosts, StrictHostKeyChecking strictHostKeyChecking) {
      myHashKnownHosts = hashKnownHosts;
      myStrictHostKeyChecking = strictHostKeyChecking;
    }

    public Boolean getHashKnownHosts() { return myHashKnownHosts; }
    public StrictHostKeyChecking getStrictHostKeyChecking() { return myStrictHostKeyChecking; }
  }

  public static class ProxyParams {
    public enum Type { NO_PROXY, IDE_WIDE_PROXY, SOCKS, HTTP }

    private String myProxyHost = "";
    private int myProxyPort = -1;
    private Type myProxyType = Type.NO_PROXY;
    private ProxyAuthData myAuthData = new ProxyAuthData();

    public ProxyParams() {
    }

    public ProxyParams(String proxyHost, int proxyPort, Type proxyType, ProxyAuthData authData) {
      myProxyHost = proxyHost;
      myProxyPort = proxyPort;
      myProxyType = proxyType;
      myAuthData = authData;
    }

    public String getProxyHost() { return myProxyHost; }
    public int getProxyPort() { return myProxyPort; }
    public Type getProxyType() { return myProxyType; }
    public ProxyAuthData getAuthData() { return myAuthData; }

    public static class ProxyAuthData {
      public enum ProxyAuthType { NO_AUTHORIZATION, USER_AND_PASSWORD }

      private String myUsername = "";
      private String myPassword = "";
      private ProxyAuthType myAuthType = ProxyAuthType.NO_AUTHORIZATION;

      public ProxyAuthData() {
      }

      public ProxyAuthData(String username, String password, ProxyAuthType authType) {
        myUsername = username;
        myPassword = password;
        myAuthType = authType;
      }

      public String getUsername() { return myUsername; }
      public String getPassword() { return myPassword; }
      public ProxyAuthType getAuthType() { return myAuthType; }
    }
  }

  private HostKeyVerifier myHostKeyVerifier;
  private Duration myServerAliveInterval;
  private ProxyParams myProxyParams;

  public HostKeyVerifier getHostKeyVerifier() { return myHostKeyVerifier; }
  public void setHostKeyVerifier(HostKeyVerifier hostKeyVerifier) { myHostKeyVerifier = hostKeyVerifier; }
  public Duration getServerAliveInterval() { return myServerAliveInterval; }
  public void setServerAliveInterval(Duration serverAliveInterval) { myServerAliveInterval = serverAliveInterval; }
  public ProxyParams getProxyParams() { return myProxyParams; }
  public void setProxyParams(ProxyParams proxyParams) { myProxyParams = proxyParams; }
}
