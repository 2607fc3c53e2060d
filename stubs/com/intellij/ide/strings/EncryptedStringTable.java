// Stand-in for the obfuscator's string table: it joins nodes and takes notices, and decodes nothing.
package com.intellij.ide.strings;

public class EncryptedStringTable {
  private static boolean enabled;

  public static void setEnabled(boolean value) {
    enabled = value;
  }

  public static ChainLink resolve(ChainLink primary, ChainLink secondary) {
    primary.appendNode(secondary);
    return primary;
  }

  public void onReindexed() {
  }

  public void onShiftTableInstalled() {
  }
}
