// Stand-in for the IDE platform's per-connection SSH settings: only the host-key checking modes are used here.
package com.intellij.remote;

public class SshConnectionConfigPatch {
  public static class HostKeyVerifier {
    public enum StrictHostKeyChecking {
      NO, YES, ASK, ACCEPT_NEW
    }
  }
}
