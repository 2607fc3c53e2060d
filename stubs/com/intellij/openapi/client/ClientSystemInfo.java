// Stand-in for the IDE platform's com.intellij.openapi.client.ClientSystemInfo: the local system's.
package com.intellij.openapi.client;

public class ClientSystemInfo {
  public static boolean isMac() {
    return System.getProperty("os.name").startsWith("Mac");
  }
}
