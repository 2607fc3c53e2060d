// Stand-in for the IDE platform's per-connection SSH settings: host-key checking, keep-alive interval and proxy.
package com.intellij.remote;

import java.time.Duration;
import java.util.Objects;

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

    public void setHashKnownHosts(Boolean hashKnownHosts) { myHashKnownHosts = hashKnownHosts; }
    public void setStrictHostKeyChecking(StrictHostKeyChecking value) { myStrictHostKeyChecking = value; }
    @Override public boolean equals(Object o) {
      return o instanceof HostKeyVerifier v && Objects.equals(myHashKnownHosts, v.myHashKnownHosts) && myStrictHostKeyChecking == v.myStrictHostKeyChecking;
    }
    @Override public int hashCode() { return Objects.hash(myHashKnownHosts, myStrictHostKeyChecking); }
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

    public void setProxyHost(String proxyHost) { myProxyHost = proxyHost; }
    public void setProxyPort(int proxyPort) { myProxyPort = proxyPort; }
    public void setProxyType(Type proxyType) { myProxyType = proxyType; }
    public void setAuthData(ProxyAuthData authData) { myAuthData = authData; }
    @Override public boolean equals(Object o) {
      return o instanceof ProxyParams p && Objects.equals(myProxyHost, p.myProxyHost) && myProxyPort == p.myProxyPort && myProxyType == p.myProxyType && Objects.equals(myAuthData, p.myAuthData);
    }
    @Override public int hashCode() { return Objects.hash(myProxyHost, myProxyPort, myProxyType, myAuthData); }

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

      public void setUsername(String username) { myUsername = username; }
      public void setPassword(String password) { myPassword = password; }
      public void setAuthType(ProxyAuthType authType) { myAuthType = authType; }
      @Override public boolean equals(Object o) {
        return o instanceof ProxyAuthData d && Objects.equals(myUsername, d.myUsername) && Objects.equals(myPassword, d.myPassword) && myAuthType == d.myAuthType;
      }
      @Override public int hashCode() { return Objects.hash(myUsername, myPassword, myAuthType); }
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

  @Override public boolean equals(Object o) {
    return o instanceof SshConnectionConfigPatch p && Objects.equals(myHostKeyVerifier, p.myHostKeyVerifier) &&
           Objects.equals(myServerAliveInterval, p.myServerAliveInterval) && Objects.equals(myProxyParams, p.myProxyParams);
  }
  @Override public int hashCode() { return Objects.hash(myHostKeyVerifier, myServerAliveInterval, myProxyParams); }
}
